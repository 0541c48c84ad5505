/*
 * Maps a ContextualSynopsis to and from a JSON object with two nullable strings, text and
 * evidenceKey.
 */
package app.pinot.model

object TextEvidenceAdapter: com.apollographql.apollo3.api.Adapter<ContextualSynopsis> {

    private val KEYS = listOf("text", "evidenceKey")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ContextualSynopsis {
        // Locals are declared out of KEYS order. The when branches, not these declarations, tie
        // index 0 to text and index 1 to evidenceKey.
        var evidenceKey: String? = null
        var text: String? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> text = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> evidenceKey = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ContextualSynopsis(
                text = text,
                evidenceKey = evidenceKey
        )
    }

    /**
     * Writes text then evidenceKey every time, with JSON null for missing values, so the output
     * always has both names even when reading skipped them.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ContextualSynopsis) {
        writer.name("text")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("evidenceKey")
        com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
}
