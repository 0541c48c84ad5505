package subscriptions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The message that subscribes (or unsubscribes) the topics of one subscription: `{type, subscriptionId, topics}`. */
class SubscriptionPayload(val type: String, val subscriptionId: String, val topics: Map<String, JsonElement>) {
    companion object {
        const val SUBSCRIBE = "subscribe"
        const val UNSUBSCRIBE = "unsubscribe"

        fun serializer(): KSerializer<SubscriptionPayload> = object : KSerializer<SubscriptionPayload> {
            override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

            override fun serialize(encoder: Encoder, value: SubscriptionPayload) = encoder.encodeSerializableValue(
                JsonObject.serializer(),
                JsonObject(mapOf("type" to JsonPrimitive(value.type), "subscriptionId" to JsonPrimitive(value.subscriptionId), "topics" to JsonObject(value.topics))),
            )

            override fun deserialize(decoder: Decoder): SubscriptionPayload {
                val json = decoder.decodeSerializableValue(JsonObject.serializer())
                return SubscriptionPayload(json["type"]!!.jsonPrimitive.content, json["subscriptionId"]!!.jsonPrimitive.content, json["topics"]!!.jsonObject)
            }
        }
    }
}
