package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeCharlieHolder.type on each access.
 */
public object UnionTypeCharlie {
  public val unionType: UnionType
    get() = UnionTypeCharlieHolder.type
}
