/*
 * Holds an optional reason; toString prints OnFeatureConfigurationUnavailable(reason=...).
 */
package app.pinot.model

data class FeatureUnavailable(
  val reason: String?,
) {
  override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
}
