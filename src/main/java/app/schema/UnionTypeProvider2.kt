/*
 * Exposes UnionTypeHolder2's Apollo UnionType; the getter re-reads it each access.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

object UnionTypeProvider2 {
  val unionType: UnionType
    get() = UnionTypeHolder2.type
}
