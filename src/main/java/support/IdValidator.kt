package support

/** Checks an MSL user id the server hands back. */
object IdValidator {
    fun isValid(id: String?): Boolean = !id.isNullOrBlank()
}
