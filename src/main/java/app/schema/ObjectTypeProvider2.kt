/*
 * Exposes ObjectTypeHolder2's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider2 {
  val objectType: ObjectType
    get() = ObjectTypeHolder2.type
}
