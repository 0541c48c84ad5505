/*
 * Exposes InterfaceTypeHolder2's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider2 {
  val interfaceType: InterfaceType
    get() = InterfaceTypeHolder2.type
}
