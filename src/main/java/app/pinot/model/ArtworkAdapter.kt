/*
 * Reads and writes an Artwork as a JSON object with nullable key and url strings.
 */
package app.pinot.model

object ArtworkAdapter: com.apollographql.apollo3.api.Adapter<Artwork> {

    private val KEYS = listOf("key", "url")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Artwork {
        var key: String? = null
        var url: String? = null
        while (true) {
            // selectName gives the field's position in KEYS, so the branch numbers must follow
            // that list's order. Any other result ends the loop, and fields that never appear stay
            // null.
            when (reader.selectName(KEYS)) {
                0 -> key = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Artwork(
                key = key,
                url = url
        )
    }

    /**
     * Writes both fields every time, null ones as JSON null, in the same order as KEYS.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Artwork) {
        writer.name("key")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("url")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
