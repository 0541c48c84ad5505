package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeDeltaHolder.type on each access.
 */
public object UnionTypeDelta {
  public val unionType: UnionType
    get() = UnionTypeDeltaHolder.type
}
