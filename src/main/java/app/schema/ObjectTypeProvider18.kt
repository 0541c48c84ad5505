/*
 * Exposes ObjectTypeHolder18's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider18 {
  val objectType: ObjectType
    get() = ObjectTypeHolder18.type
}
