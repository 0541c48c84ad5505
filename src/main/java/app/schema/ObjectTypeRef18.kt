/*
 * Returns the ObjectType held in SocialEventData.type through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeRef18 {
  public fun getObjectType(): ObjectType = SocialEventData.type
}
