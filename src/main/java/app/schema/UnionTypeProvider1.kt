/*
 * Exposes KeyUrl's Apollo UnionType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object UnionTypeProvider1 {
  val unionType: UnionType
    get() = KeyUrl.type
}
