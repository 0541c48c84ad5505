/*
 * Exposes LockedAchievement's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider6 {
  val interfaceType: InterfaceType
    get() = LockedAchievement.type
}
