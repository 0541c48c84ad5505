package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** Where a game was shown: the page request, its section and row, and its place in the row. */
data class GameTrackingInfo(
    val requestId: String,
    val sectionId: String,
    val row: Int,
    val rank: Int,
    val trackId: Int?,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject().put("requestId", requestId).put("sectionId", sectionId)
        .put("row", row).put("rank", rank).put("trackId", trackId)
}
