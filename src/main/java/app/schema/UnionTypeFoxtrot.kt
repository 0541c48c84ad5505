package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeFoxtrotHolder.type on each access.
 */
public object UnionTypeFoxtrot {
  public val unionType: UnionType
    get() = UnionTypeFoxtrotHolder.type
}
