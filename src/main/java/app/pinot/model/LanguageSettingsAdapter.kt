/*
 * Maps the preferred and default game language strings of an NgpPlayer to and from JSON, with both
 * fields required.
 */
package app.pinot.model

object LanguageSettingsAdapter: com.apollographql.apollo3.api.Adapter<NgpPlayer> {

    private val KEYS = listOf("preferredLanguageForGame", "defaultLanguageForGame")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): NgpPlayer {
        // Locals are declared in a different order from KEYS. Only the when branches, which follow
        // KEYS, decide which field each value fills.
        var defaultLanguageForGame: String? = null
        var preferredLanguageForGame: String? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> preferredLanguageForGame = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> defaultLanguageForGame = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, preferred first. A response missing either field throws a
        // NullPointerException here rather than producing a partial NgpPlayer.
        return NgpPlayer(
                preferredLanguageForGame!!,
                defaultLanguageForGame!!
        )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: NgpPlayer) {
        writer.name("preferredLanguageForGame")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
        writer.name("defaultLanguageForGame")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
    }
}
