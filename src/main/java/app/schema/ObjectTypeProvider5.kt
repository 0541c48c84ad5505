/*
 * Exposes ObjectTypeHolder5's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider5 {
  val objectType: ObjectType
    get() = ObjectTypeHolder5.type
}
