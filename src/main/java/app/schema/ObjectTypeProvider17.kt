/*
 * Exposes Track's Apollo ObjectType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider17 {
  val objectType: ObjectType
    get() = Track.type
}
