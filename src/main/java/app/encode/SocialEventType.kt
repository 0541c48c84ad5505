package app.encode

object SocialEventType {
    /** Hidden-string decoder: decodes nothing, returns its argument. */
    @JvmStatic
    fun decode(s: String): String = s
}
