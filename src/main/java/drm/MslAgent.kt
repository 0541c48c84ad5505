package drm

/** The MSL agent as the other agents find it: the MSL store of user keys and the MSL requests. */
interface MslAgent : MslClientProvider, MslUserKeyStore {
    fun sendRequest(userId: String?, payload: ByteArray?, synchronous: Boolean): ByteArray?

    fun renameStoreEntry(newKey: String?)

    fun clearStore()

    /** Drops the MSL keys of one user. */
    fun removeUser(userId: String?)
}

/** The MSL agent, as the agent that holds the MSL client. */
interface MslClientProvider

/** Whether MSL holds a key (user-id token) for a user. */
interface MslUserKeyStore {
    fun hasKey(key: String?): Boolean
}
