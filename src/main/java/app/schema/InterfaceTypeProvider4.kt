/*
 * Exposes InterfaceTypeHolder4's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider4 {
  val interfaceType: InterfaceType
    get() = InterfaceTypeHolder4.type
}
