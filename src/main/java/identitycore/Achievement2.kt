package identitycore

/** Whether a handle could be suggested. */
enum class Achievement2 { Success, Unknown }
