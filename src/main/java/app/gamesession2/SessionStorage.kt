package app.gamesession2

import android.content.Context

/** Where the access check keeps its token's expiry: the app's preferences. */
interface SessionStorage

class SessionStorageImpl(@JvmField val context: Context) : SessionStorage
