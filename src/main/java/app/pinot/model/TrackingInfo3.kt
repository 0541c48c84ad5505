/*
 * Immutable value object with two required strings and one optional nested tracking object,
 * compared by value across all three properties.
 */
package app.pinot.model

class TrackingInfo3(
  val __typename: String,
  val requestId: String,
  val onPinotGamesSdkPageTrackingInfo: PageTrackingInfo?
) {
  /**
   * Uses the 31-multiplier scheme over the same fields as equals; a null
   * onPinotGamesSdkPageTrackingInfo adds 0, so the result is then (31 * __typename.hashCode() +
   * requestId.hashCode()) * 31.
   */
  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    __result = 31 * __result + requestId.hashCode()
    __result = 31 * __result + (onPinotGamesSdkPageTrackingInfo?.hashCode() ?: 0)
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingInfo3) return false
    if(__typename != other.__typename) return false
    if(requestId != other.requestId) return false
    if(onPinotGamesSdkPageTrackingInfo != other.onPinotGamesSdkPageTrackingInfo) return false
    return true
  }

  override fun toString(): String =
      "TrackingInfo(__typename=$__typename, requestId=$requestId, onPinotGamesSdkPageTrackingInfo=$onPinotGamesSdkPageTrackingInfo)"
}
