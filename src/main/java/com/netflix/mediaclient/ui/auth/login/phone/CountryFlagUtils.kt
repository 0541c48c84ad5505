package com.netflix.mediaclient.ui.auth.login.phone

import a3.Endpoints

/** Where a country's flag image is served: the backend's flags, by country id. */
object CountryFlagUtils {
    fun getCountryFlagAssetUrl(countryCode: String): String = Endpoints(null).getBaseUrl() + "/flags/" + countryCode.lowercase() + ".png"
}
