/*
 * Holds a video's type name, its integer id, an optional Artwork3 and an optional OnViewable, with
 * equality over all four fields and a matching hash.
 */
package app.pinot.model

public class Video(
  public val typename: kotlin.String,
  public val videoId: kotlin.Int,
  public val artwork: Artwork3?,
  public val onViewable: OnViewable?,
) {
  override fun hashCode(): kotlin.Int {
    var _result = typename.hashCode()
    _result = 31 * _result + videoId.hashCode()
    // Nested values hash through their own hashCode, and a null contributes 0. Video's equality
    // and hashing therefore depend on Artwork3 and OnViewable defining theirs consistently.
    _result = 31 * _result + artwork.hashCode()
    _result = 31 * _result + onViewable.hashCode()
    return _result
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Video) return false

    if (typename != other.typename) return false
    if (videoId != other.videoId) return false
    if (artwork != other.artwork) return false
    if (onViewable != other.onViewable) return false

    return true
  }

  override fun toString(): kotlin.String = buildString {
    append("Video").append('(')
    append("__typename=").append(typename).append(", ")
    append("videoId=").append(videoId).append(", ")
    append("artwork=").append(artwork).append(", ")
    append("onViewable=").append(onViewable)
    append(')')
  }
}
