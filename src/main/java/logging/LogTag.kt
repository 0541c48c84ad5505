package logging

/**
 * Gives a class or companion its log tag: the given one, else the simple name of the class that
 * the companion belongs to.
 */
open class LogTag(tag: String? = null) {
    val logTag: String = tag ?: (javaClass.enclosingClass ?: javaClass).simpleName
}
