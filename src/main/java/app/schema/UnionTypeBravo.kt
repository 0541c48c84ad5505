package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeBravoHolder.type on each access.
 */
public object UnionTypeBravo {
  public val unionType: UnionType
    get() = UnionTypeBravoHolder.type
}
