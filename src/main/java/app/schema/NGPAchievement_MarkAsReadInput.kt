/*
 * Pairs an achievement name with an idempotentKey; both are required and non-null.
 */
package app.schema

data class NGPAchievement_MarkAsReadInput(
  val achievementName: String,
  val idempotentKey: String
)
