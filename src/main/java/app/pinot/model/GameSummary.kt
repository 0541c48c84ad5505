/*
 * Fragment data for a game: numeric and unified ids, optional title and tags, content advisory and
 * a LogoRef.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class GameSummary(
  val __typename: String,
  val gameId: Int,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<*>?,
  val gameContentAdvisory: ContentAdvisoryContainer,
  val subGameInfo: LogoRef,
) : Fragment.Data
