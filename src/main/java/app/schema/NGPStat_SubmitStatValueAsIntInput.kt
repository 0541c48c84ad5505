/*
 * Groups a stat definition name, an Int value and an idempotentKey; equality compares all three.
 */
package app.schema

data class NGPStat_SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String
)
