/*
 * Exposes ObjectTypeHolder4's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider4 {
  val objectType: ObjectType
    get() = ObjectTypeHolder4.type
}
