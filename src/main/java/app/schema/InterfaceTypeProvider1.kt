/*
 * Exposes InterfaceTypeHolder1's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider1 {
  val interfaceType: InterfaceType
    get() = InterfaceTypeHolder1.type
}
