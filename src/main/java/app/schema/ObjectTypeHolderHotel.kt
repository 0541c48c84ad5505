/*
 * Returns HotelType's ObjectType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderHotel {
  public val type: ObjectType
    get() = HotelType.type
}
