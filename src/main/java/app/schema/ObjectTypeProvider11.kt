/*
 * Exposes ObjectTypeHolder11's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider11 {
  val objectType: ObjectType
    get() = ObjectTypeHolder11.type
}
