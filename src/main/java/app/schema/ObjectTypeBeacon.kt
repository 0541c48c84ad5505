/*
 * Exposes the ObjectType by reading ObjectTypeBeaconHolder.type on each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeBeacon {
  public val objectType: ObjectType
    get() = ObjectTypeBeaconHolder.type
}
