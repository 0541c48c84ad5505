/*
 * Holds two optional strings, and either may be null.
 */
package app.pinot.model

data class ContextualSynopsis(
  val text: String?,
  val evidenceKey: String?,
)
