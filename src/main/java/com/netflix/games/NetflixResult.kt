package com.netflix.games

/** The outcome of a public SDK call: its [data] on success, else an [error] with a code. */
class NetflixResult<out T> private constructor(val data: T?, val error: Error?) {
    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun withError(code: Int, message: String? = null): NetflixResult<Nothing> = NetflixResult(null, Error(code, message))

        @JvmStatic
        fun withError(error: Error): NetflixResult<Nothing> = NetflixResult(null, error)
    }
}
