/*
 * Holds an icon id, text and reason, all nullable and defaulting to null.
 */
package app.pinot.model

data class Reason(
  val iconId: Int? = null,
  val text: String? = null,
  val reason: String? = null,
)
