package status

/** How a locked achievement stands. */
enum class LockedState { DEFAULT }
