/*
 * Returns the TournamentObjectType schema object type from one shared accessor.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

object TournamentObjectTypeHolder {
    public fun getType(): ObjectType = TournamentObjectType.type
}
