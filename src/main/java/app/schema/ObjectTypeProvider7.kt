/*
 * Exposes ObjectTypeHolder7's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider7 {
  val objectType: ObjectType
    get() = ObjectTypeHolder7.type
}
