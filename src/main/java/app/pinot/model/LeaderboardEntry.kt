/*
 * Holds one leaderboard row: position, rank, an untyped stat value and a player.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: LeaderboardPlayer
) : Fragment.Data
