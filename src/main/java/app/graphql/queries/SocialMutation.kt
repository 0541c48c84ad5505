package app.graphql.queries

import app.schema.FriendshipRemoveFriendInput
import app.schema.NGPFriendship_AcceptInvitationInput
import app.schema.NGPPlayerInput
import app.schema.NGPPlayerPrivacyAddPlayerBlockInput
import app.schema.RejectFriendshipInput
import app.schema.RemovePlayerBlockInput
import app.social2.ReportPlayerData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** What a social operation answered: its payload's typename and fields (an id or player on success, else a message). */
data class SocialPayload(val payload: Map<String, Any?>?) : Mutation.Data, Query.Data {
    val typename: String?
        get() = payload?.get("__typename") as String?

    fun field(name: String): String? = payload?.get(name) as String?
}

private object SocialPayloadAdapter : Adapter<SocialPayload> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPayload =
        SocialPayload((AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)["payload"] as Map<String, Any?>?)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialPayload) =
        AnyAdapter.toJson(writer, customScalarAdapters, mapOf("payload" to value.payload))
}

/** A social operation [name] sending [input] as its `$input` of [inputType] to the field [field]. */
abstract class SocialOperation(
    private val kind: String, private val name: String, private val inputType: String, private val field: String, private val input: Map<String, Any?>,
) : Operation<SocialPayload> {
    protected abstract val selection: String

    override fun id(): String = name

    override fun name(): String = name

    override fun document(): String = "$kind $name(\$input: $inputType!) { payload: $field(input: \$input) { __typename $selection } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        AnyAdapter.toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<SocialPayload> = SocialPayloadAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder(kind.replaceFirstChar { it.uppercase() }).build()).build()
}

/** A change of the sender's friendships or blocks on another player (or a report of one); answers the player's id. */
class SocialMutation private constructor(name: String, inputType: String, field: String, input: Map<String, Any?>) :
    SocialOperation("mutation", name, inputType, field, input), Mutation<SocialPayload> {
    constructor(input: NGPFriendship_AcceptInvitationInput) :
        this("AcceptInvitation", "NGPFriendship_AcceptInvitationInput", "ngpFriendship_acceptInvitation", mapOf("senderId" to input.senderId))
    constructor(input: RejectFriendshipInput) :
        this("RejectInvitation", "NGPFriendship_RejectInvitationInput", "ngpFriendship_rejectInvitation", mapOf("senderId" to input.senderId))
    constructor(input: FriendshipRemoveFriendInput) :
        this("RemoveFriend", "NGPFriendship_RemoveFriendInput", "ngpFriendship_removeFriend", mapOf("playerId" to input.playerId))
    constructor(input: NGPPlayerPrivacyAddPlayerBlockInput) :
        this("AddPlayerBlock", "NGPPlayerPrivacy_AddPlayerBlockInput", "ngpPlayerPrivacy_addPlayerBlock", mapOf("playerId" to input.playerId))
    constructor(input: RemovePlayerBlockInput) :
        this("RemovePlayerBlock", "NGPPlayerPrivacy_RemovePlayerBlockInput", "ngpPlayerPrivacy_removePlayerBlock", mapOf("playerId" to input.playerId))
    constructor(report: ReportPlayerData) :
        this("ReportPlayer", "NGPPlayerSafety_ReportPlayerInput", "ngpPlayerSafety_reportPlayer",
            mapOf("playerId" to report.id, "reason" to report.reason, "optionIGH" to report.optionIGH, "optionIB" to report.optionIB))

    override val selection = "... on NGPSocial_Success { id } ... on NGPSocial_Error { message }"
}

/** The player with a handle: its guid, handle and avatar, or the not-found error. */
class SearchPlayerQuery(input: NGPPlayerInput) :
    SocialOperation("query", "SearchPlayer", "NGPPlayerInput", "ngpPlayer_player", mapOf("handle" to (input.handle as? Optional.Present)?.value)),
    Query<SocialPayload> {
    override val selection = "... on NGPPlayer { guid handle avatarUrl } ... on NGPPlayer_NotFoundError { message }"
}
