/*
 * Exposes ObjectTypeHolder12's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider12 {
  val objectType: ObjectType
    get() = ObjectTypeHolder12.type
}
