/*
 * Returns the ObjectType held in NgpAchievementUnlockedType.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef27 {
  public fun getObjectType(): ObjectType = NgpAchievementUnlockedType.type
}
