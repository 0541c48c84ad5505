/*
 * Holds one optional tagline string with data-class equality and copy.
 */
package app.pinot.model

data class TaglineMessage(
    val tagline: String?
)
