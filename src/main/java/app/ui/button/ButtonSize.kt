package app.ui.button

/**
 * Size variants of a button; each selects the button's minimum height and its icons' drawable size.
 */
enum class ButtonSize {
    Small,
    Medium,
    Large
}
