package elements

object ToStringAppendHelper {
    /** Appends [value] and [end] to [builder] and returns its text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
