package identitycore

/** The backend's answer about a player handle: free (or set), taken, not valid, or no answer. */
enum class ResponseStatus {
    Success, Unavailable, Invalid, Unknown;

    companion object {
        /** The status for the backend's code. */
        fun of(code: String?): ResponseStatus = when (code) {
            "AVAILABLE", "SUCCESS" -> Success
            "TAKEN" -> Unavailable
            "INVALID" -> Invalid
            else -> Unknown
        }
    }
}
