/*
 * Returns Achievement2's ObjectType, read again on each access through a getter.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderDelta {
  public val type: ObjectType
    get() = Achievement2.type
}
