/*
 * Exposes the ObjectType by reading ObjectTypeHotelHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHotel {
  public val objectType: ObjectType
    get() = ObjectTypeHotelHolder.type
}
