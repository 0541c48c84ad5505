package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeEchoHolder.type on each access.
 */
public object UnionTypeEcho {
  public val unionType: UnionType
    get() = UnionTypeEchoHolder.type
}
