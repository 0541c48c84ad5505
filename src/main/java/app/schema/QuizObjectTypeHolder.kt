/*
 * Returns the QuizObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object QuizObjectTypeHolder {
    public fun getType(): ObjectType = QuizObjectType.type
}
