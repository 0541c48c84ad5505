package app.social

/** Reloads a social list from the server when an event can't be applied to the store. */
interface SocialEventCallback {
    fun loadIncomingInvites()

    fun loadConnectedFriends()

    fun loadSuggestedFriends()
}
