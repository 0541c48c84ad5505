/*
 * Forwards to the ObjectType of NgpAchievementLockedType; the getter has no backing field of its own.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object GraphqlObjectTypeHolderTwo {
  val objectType: ObjectType
    get() = NgpAchievementLockedType.objectType
}
