/*
 * Value holder for a typename and a numeric video id; two instances are equal only when both
 * fields match.
 */
package app.pinot.model

class VideoInfo(val typename: String, val videoId: Int) {
    override fun toString(): String {
        return "Video(__typename=$typename, videoId=$videoId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfo) return false

        if (typename != other.typename) return false
        if (videoId != other.videoId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // The Int is added directly, so if the typename hashes to h and the video id is 5, the
        // result is 31 * h + 5.
        result = 31 * result + videoId
        return result
    }

}
