package com.netflix.games.progression.leaderboards

/** Which way from a cursor a leaderboard page is fetched. */
enum class FetchDirection { BEFORE, AFTER }
