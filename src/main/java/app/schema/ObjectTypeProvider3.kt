/*
 * Exposes ObjectTypeHolder3's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider3 {
  val objectType: ObjectType
    get() = ObjectTypeHolder3.type
}
