/*
 * Holds an optional impression token; toString labels it LoggingData.
 */
package app.pinot.model

data class LoggingData2(
    val impressionToken: String?
) {
    override fun toString(): String = "LoggingData(impressionToken=$impressionToken)"
}
