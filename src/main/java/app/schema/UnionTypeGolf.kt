package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeGolfHolder.type on each access.
 */
public object UnionTypeGolf {
  public val unionType: UnionType
    get() = UnionTypeGolfHolder.type
}
