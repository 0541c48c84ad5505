package payload.parse

/** A handler of one kind of realtime server message, picked by its [getName]. */
interface Command {
    fun getName(): String

    fun execute()
}
