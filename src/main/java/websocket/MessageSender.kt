package websocket

/** Sends a text message on the realtime socket; false when it could not be sent. */
interface MessageSender {
    fun sendMessage(message: String): Boolean
}
