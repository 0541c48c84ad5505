package holder

/** The MSL entity in use; cleared when a new MSL context is made. */
object MslEntityHolder {
    @JvmField var current: Any? = null
}
