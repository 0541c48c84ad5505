/*
 * Holds one flag, isHidden, for the OnNGPAchievementLocked case.
 */
package app.pinot.model

data class OnNGPAchievementLocked(
  val isHidden: Boolean,
)
