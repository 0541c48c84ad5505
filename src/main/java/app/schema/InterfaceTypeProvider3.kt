/*
 * Exposes InterfaceTypeHolder3's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider3 {
  val interfaceType: InterfaceType
    get() = InterfaceTypeHolder3.type
}
