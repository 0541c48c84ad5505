package payload.parse

object o_2 {
    /** Hidden-string decoder: decodes nothing, returns its argument. */
    @JvmStatic
    fun vuM(s: String): String = s
}
