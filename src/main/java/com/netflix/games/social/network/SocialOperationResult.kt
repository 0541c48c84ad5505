package com.netflix.games.social.network

/** What a social operation changed on the server: the id it answered with (a setting or a friend). */
data class SocialOperationResult(val id: String)
