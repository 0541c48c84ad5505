/*
 * Carries only a required typename, which toString prints as __typename.
 */
package app.pinot.model

data class UnknownStatDefinitionError2(
  val typename: String,
) {
  override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$typename)"
}
