package app.schema

import com.apollographql.apollo3.api.UnionType

/**
 * Exposes the UnionType by reading UnionTypeAlphaHolder.type on each access.
 */
public object UnionTypeAlpha {
  public val unionType: UnionType
    get() = UnionTypeAlphaHolder.type
}
