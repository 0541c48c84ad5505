/*
 * Exposes ObjectTypeHolder13's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider13 {
  val objectType: ObjectType
    get() = ObjectTypeHolder13.type
}
