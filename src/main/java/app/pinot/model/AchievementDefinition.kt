/*
 * Holds the fields of an achievement fragment; the icon URLs and createdAt are untyped and
 * nullable.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class AchievementDefinition(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: Int?,
) : Fragment.Data
