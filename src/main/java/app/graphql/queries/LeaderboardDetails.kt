package app.graphql.queries

/**
 * A leaderboard: its name, entry count, occurrence and a page of entries.
 */
class LeaderboardDetails(
  private val name: String,
  private val count: Int?,
  private val occurrence: LeaderboardOccurrence?,
  private val entries: LeaderboardEntriesHolder?,
) {
  fun name(): String = name
  fun count(): Int? = count
  fun occurrence(): LeaderboardOccurrence? = occurrence
  fun entries(): LeaderboardEntriesHolder? = entries

  override fun equals(other: Any?): Boolean = other is LeaderboardDetails && other.name == name && other.count == count && other.occurrence == occurrence && other.entries == entries

  override fun hashCode(): Int = name.hashCode() * 31 + count.hashCode() * 31 + occurrence.hashCode() * 31 + entries.hashCode()

  override fun toString(): String = "LeaderboardDetails(" + "name=" + name + ", " + "count=" + count + ", " + "occurrence=" + occurrence + ", " + "entries=" + entries + ")"
}
