/*
 * Exposes ObjectTypeHolder1's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider1 {
  val objectType: ObjectType
    get() = ObjectTypeHolder1.type
}
