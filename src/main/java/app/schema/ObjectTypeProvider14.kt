/*
 * Exposes ObjectTypeHolder14's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider14 {
  val objectType: ObjectType
    get() = ObjectTypeHolder14.type
}
