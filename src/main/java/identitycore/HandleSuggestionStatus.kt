package identitycore

/** Whether a handle could be suggested. */
enum class HandleSuggestionStatus { Success, Unknown }
