/*
 * Exposes InterfaceTypeHolder5's Apollo InterfaceType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeProvider5 {
  val interfaceType: InterfaceType
    get() = InterfaceTypeHolder5.type
}
