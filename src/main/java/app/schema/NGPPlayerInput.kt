/*
 * Input value holding an optional nullable id and an optional nullable handle,
 * compared field by field.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

class NGPPlayerInput(
  id: Optional<String?>,
  handle: Optional<String?>
) {
  val id: Optional<String?> = id

  val handle: Optional<String?> = handle

  override fun toString(): String = "NGPPlayerInput(" +
      "id=$id, " +
      "handle=$handle)"

  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else {
    other is NGPPlayerInput && id == other.id && handle == other.handle
  }

  /**
   * Combines the fields with multiplier 31, giving id.hashCode() * 31 + handle.hashCode(), so
   * equal inputs hash equally.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = __result * 31 + id.hashCode()
    __result = __result * 31 + handle.hashCode()
    return __result
  }
}
