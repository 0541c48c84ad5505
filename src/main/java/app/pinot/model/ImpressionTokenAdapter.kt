/*
 * Maps a JSON object with one nullable impressionToken string to and from LoggingData2.
 */
package app.pinot.model

object ImpressionTokenAdapter: com.apollographql.apollo3.api.Adapter<LoggingData2> {

    private val KEYS = listOf("impressionToken")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): LoggingData2 {
        var impressionToken: String? = null
        while (true) {
            // Index 0 is impressionToken's place in KEYS. When selectName yields anything else the
            // loop stops, so a response without the field gives a LoggingData2 with a null token.
            when (reader.selectName(KEYS)) {
                0 -> impressionToken = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LoggingData2(
                impressionToken = impressionToken
        )
    }

    /**
     * Always writes the field, as null when the token is null.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: LoggingData2) {
        writer.name("impressionToken")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
}
