package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The profile that plays, as the game sees it: its [id], [name] and avatar, and its legacy gamer token and id. */
abstract class CurrentProfile(val id: String, val name: String?, val avatarUrl: String?) {
    abstract fun getLegacyGamerAccessToken(): NetflixResult<String>

    abstract fun getLegacyGamerProfileId(): NetflixResult<String>
}
