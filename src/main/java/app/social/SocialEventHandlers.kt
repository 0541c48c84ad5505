package app.social

import app.social3.SocialReporter
import com.netflix.games.social.SocialEventHandler

/** The game's social event handlers, with the reporter of the social calls and the reload callback. */
class SocialEventHandlers(val reporter: SocialReporter, val callback: SocialEventCallback) {
    val eventHandlers: MutableList<SocialEventHandler> = mutableListOf()
}
