/*
 * Exposes ObjectTypeHolder6's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider6 {
  val objectType: ObjectType
    get() = ObjectTypeHolder6.type
}
