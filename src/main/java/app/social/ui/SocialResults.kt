package app.social.ui

import com.netflix.games.NetflixResult

/** The repository answers its actions and look-ups as untyped results (each a [NetflixResult]). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.asResult(): NetflixResult<T> = this as NetflixResult<T>
