package app.errormap

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/** How telemetry tells a public call's error: its code's name as the category, its message as the detail. */
class ErrorMappings {
    fun category(error: Error?): String? = error?.let { ErrorCodes.getErrorString(it.code) }

    fun detail(error: Error?): String? = error?.message

    companion object {
        @JvmField
        val default = ErrorMappings()
    }
}
