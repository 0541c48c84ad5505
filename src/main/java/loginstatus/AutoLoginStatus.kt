package loginstatus

/** How a request for an auto-login token ended. */
enum class AutoLoginStatus { Ok, Unknown, NetworkError, ServerUnavailableError, ServerInternalError }
