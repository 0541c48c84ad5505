/*
 * Exposes ObjectTypeHolder10's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider10 {
  val objectType: ObjectType
    get() = ObjectTypeHolder10.type
}
