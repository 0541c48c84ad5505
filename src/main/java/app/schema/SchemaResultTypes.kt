/*
 * Schema types whose names other parts compare a response's __typename against. A result field
 * named on<Type> in the caller's model gives the GraphQL name; the leaderboard and achievement
 * names are the ones the response adapters test with possibleTypes.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

/** Root type of the query operations. */
public object QueryRootType { public val type: ObjectType = ObjectType.Builder("Query").build() }

/** Root type of the mutation operations. */
public object MutationRootType { public val type: ObjectType = ObjectType.Builder("Mutation").build() }

/** Leaderboard lookups: the leaderboard itself, and the error for a name the server does not know. */
public object NgpLeaderboardType {
  public val type: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
  public fun type(): ObjectType = type
}
public object UnknownLeaderboardErrorType {
  public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_UnknownLeaderboardError").build()
  public fun type(): ObjectType = type
}
/** The same unknown-leaderboard error, as the entry requests name it. */
public object ObjectTypeDataNine {
  public val type: ObjectType get() = UnknownLeaderboardErrorType.type
  public fun type(): ObjectType = type
}
/** Player entry lookups: the entries, one entry, and the errors of a missing entry or occurrence. */
public object IntStatAdapter {
  public val type: ObjectType = ObjectType.Builder("IntStatAdapter").build()
  public fun type(): ObjectType = type
}
public object LeaderboardEntryAdapter {
  public val type: ObjectType = ObjectType.Builder("LeaderboardEntryAdapter").build()
  public fun type(): ObjectType = type
}
public object EntryNotFoundAdapter {
  public val type: ObjectType = ObjectType.Builder("EntryNotFoundAdapter").build()
  public fun type(): ObjectType = type
}
public object VersionNotFoundAdapter {
  public val type: ObjectType = ObjectType.Builder("VersionNotFoundAdapter").build()
  public fun type(): ObjectType = type
}
public object AlbumObjectType {
  public val type: ObjectType = ObjectType.Builder("Album").build()
  public fun type(): ObjectType = type
}

/** Achievement products: a progression (read state) and a locked one (lock data). */
public object NgpAchievementUnlockedType {
  public val type: ObjectType = ObjectType.Builder("NGPAchievement_Unlocked").build()
  public val tag: NgpAchievementUnlockedType get() = this
  public fun tagValue(): ObjectType = type
}
public object NgpAchievementLockedType {
  public val objectType: ObjectType = ObjectType.Builder("NGPAchievement_Locked").build()
  public val category: NgpAchievementLockedType get() = this
  public fun categoryValue(): ObjectType = objectType
}

/** Gamer token result: the token, or an error with a code. */
public object GamerTokenType { public val type: ObjectType = ObjectType.Builder("GamerToken").build() }
public object ErrorSchemaTypes { public val type: ObjectType = ObjectType.Builder("Error").build() }

/** Presence setting result: the updated setting, or an update error. */
public object CacheObjectTypes { public val type: ObjectType = ObjectType.Builder("CacheObjectTypes").build() }
public object SettingUpdateError { public val type: ObjectType = ObjectType.Builder("SettingUpdateError").build() }

/** Profile id result: the id, or one of three errors. */
public object IconVariantAdapter { public val type: ObjectType = ObjectType.Builder("IconVariantAdapter").build() }
public object LockedAchievementAdapter { public val type: ObjectType = ObjectType.Builder("LockedAchievementAdapter").build() }
public object UnlockedAchievementAdapter { public val type: ObjectType = ObjectType.Builder("UnlockedAchievementAdapter").build() }
public object LocalizedDescriptionAdapter { public val type: ObjectType = ObjectType.Builder("LocalizedDescriptionAdapter").build() }

/** The ranked boxshot treatment of PinotRankedBoxshotTypes and the interfaces it implements. */
public object KiloType { public val type: ObjectType get() = PinotRankedBoxshotTypes.pinotRankedBoxshotType }
public class EntityTreatmentTypes {
  public companion object { public val type: InterfaceType = InterfaceType.Builder("PinotEntityTreatment").build() }
}
public class BoxshotTreatmentTypes {
  public companion object { public val type: InterfaceType = InterfaceType.Builder("PinotBoxshotTreatment").build() }
}
