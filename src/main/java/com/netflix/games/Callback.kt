package com.netflix.games

/** Receives the result of an asynchronous public SDK call. */
fun interface Callback {
    fun onResult(result: NetflixResult<*>)
}
