package app.tracking

import com.netflix.cl.model.TrackingInfo

import org.json.JSONObject

/**
 * Tracking info of a video, exposed as a JSON object.
 * Equality and hash code are based on the constructor values.
 */
class VideoTrackingInfo(val videoId: Int, val unifiedEntityId: String, val requestId: String,
    val rank: Int, val row: Int, val trackId: Int?, val imageKey: String?) : TrackingInfo {

    /**
     * Built once in init. The fields are vals, so the JSON never needs rebuilding.
     */
    private val json: JSONObject = JSONObject()

    init {
        json.put("videoId", videoId)
        json.put("unifiedEntityId", unifiedEntityId)
        json.put("requestId", requestId)
        json.put("rank", rank)
        json.put("row", row)
        // Optional keys are left out when null rather than written as JSON null.
        if (imageKey != null) {
            json.put("imageKey", imageKey)
        }
        if (trackId != null) {
            json.put("trackId", trackId)
        }
    }

    /**
     * The same JSONObject is returned on every call, not a copy.
     */
    override fun toJSONObject(): JSONObject {
        return json
    }

    override fun toString(): String {
        return json.toString()
    }

    /**
     * Uses the same seven fields as equals; null fields add 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares exactly the fields hashed in hashCode. The JSON is not compared, since it is
     * derived from those fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    private companion object {
        /** Lookup table for [decode], built on the first call. */
        private var decodeTable: CharArray? = null

        /** Decodes an obfuscated string with a lazily built XOR table. */
        fun decode(source: String): String {
            var t: Int
            val lookupTable: CharArray

            val encodedText = source.toCharArray()
            val output = CharArray(source.length)

            if (decodeTable != null) {
                // Reuse the table built on the first call
                lookupTable = decodeTable!!
            } else {
                lookupTable = CharArray(Short.MAX_VALUE.toInt())
                decodeTable = lookupTable

                t = 3

                for (i in lookupTable.indices) {
                    t = (t + (t xor i) + 75) % 63
                    lookupTable[i] = t.toChar()
                }
            }

            // XOR each character with the table entry at its position
            for (i in source.indices) {
                val xored: Int = encodedText[i].code xor lookupTable[i].code
                output[i] = (output[i].code + xored).toChar()
            }

            return String(output)
        }
    }
}
