package services

/** A service of the SDK that handles deep links into the game; it is known by its name. */
interface DeepLinksApi {
    fun getServiceName(): String
}
