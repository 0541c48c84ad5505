/*
 * Returns TangoType's UnionType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderTango {
  public val type: UnionType
    get() = TangoType.type
}
