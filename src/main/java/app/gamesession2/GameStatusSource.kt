package app.gamesession2

import android.content.Context

/** Where the access check keeps the game's access token: the app's preferences. */
interface GameStatusSource

class GameStatusSourceImpl(@JvmField val context: Context) : GameStatusSource
