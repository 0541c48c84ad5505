package subscriptions

import kotlinx.serialization.json.Json

/** The JSON format of the subscription messages. */
object SubscriptionFormat {
    fun create(classDiscriminator: String, prettyPrint: Boolean): Json = Json {
        if (classDiscriminator.isNotEmpty()) this.classDiscriminator = classDiscriminator
        this.prettyPrint = prettyPrint
    }
}
