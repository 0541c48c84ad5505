/*
 * Exposes ObjectTypeHolder8's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider8 {
  val objectType: ObjectType
    get() = ObjectTypeHolder8.type
}
