package com.netflix.games.discovery.network

import app.pinot.model.PinotSectionData
import app.pinot.model.SectionPage
import status.NativeErrorCode

/** What the discovery calls give back: the page or section asked for, or why there is none. */
interface DiscoveryNetwork {
    sealed class DiscoveryPageResult {
        data class Success(val result: SectionPage) : DiscoveryPageResult()

        data class Failure(val errorCode: NativeErrorCode, val errorMessage: String? = null) : DiscoveryPageResult()
    }

    sealed class DiscoverySectionResult {
        data class Success(val result: PinotSectionData) : DiscoverySectionResult()

        data class Failure(val errorCode: NativeErrorCode, val errorMessage: String? = null) : DiscoverySectionResult()
    }
}
