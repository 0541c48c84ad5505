/*
 * Reads a polymorphic MarkAsReadResult by first finding its __typename. Each concrete-type adapter
 * then parses the same object, but only when the typename matches that type. toJson writes the
 * typename and then whichever concrete parts are set into the same object. The model carries one
 * nullable property per possible type, so only the matching ones are filled.
 */
package data.adapters

import app.graphql.queries.AchievementLockedError
import app.graphql.queries.MarkAsReadResult
import app.graphql.queries.MarkAsReadSuccess
import app.graphql.queries.UnknownAchievementError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

// Adapter for the MarkAsReadResult model
object MarkAsReadResultAdapter : Adapter<MarkAsReadResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadResult {
        var typename: String? = null
        
        // Only __typename is selected here; the concrete adapters read the other fields later,
        // after a rewind.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // A response with no __typename fails here with IllegalStateException instead of producing
        // a result with no type.
        val typenameValue = checkNotNull(typename) { "__typename was not found" }
        
        var markAsReadSuccess: MarkAsReadSuccess? = null
        var unknownAchievementError: UnknownAchievementError? = null
        var achievementLockedError: AchievementLockedError? = null
        
        // Parse based on __typename
        reader.rewind()
        // Each check is preceded by rewind(), which returns the reader to the start of the current
        // object so the chosen adapter sees every field, including __typename. This needs a
        // rewindable reader, such as the buffered one obj(true) supplies.
        if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(
                customScalarAdapters.variables(),
                typenameValue
            )
        ) {
            markAsReadSuccess = MarkAsReadSuccessAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding again matters because an adapter that matched above has consumed the object.
        // For example, with __typename "NGPAchievement_MarkAsReadSuccess", only markAsReadSuccess
        // is filled and the other two stay null.
        reader.rewind()
        if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(
                customScalarAdapters.variables(),
                typenameValue
            )
        ) {
            unknownAchievementError = UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(
                customScalarAdapters.variables(),
                typenameValue
            )
        ) {
            achievementLockedError = AchievementLockedErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return MarkAsReadResult(
            typename = typenameValue,
            markAsReadSuccess = markAsReadSuccess,
            unknownAchievementError = unknownAchievementError,
            achievementLockedError = achievementLockedError
        )
    }

    /**
     * The concrete adapters write their fields without their own name() call, so those fields land
     * in the same object right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
        if (value.markAsReadSuccess != null) {
            MarkAsReadSuccessAdapter.toJson(writer, customScalarAdapters, value.markAsReadSuccess)
        }
        if (value.unknownAchievementError != null) {
            UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, value.unknownAchievementError)
        }
        if (value.achievementLockedError != null) {
            AchievementLockedErrorAdapter.toJson(writer, customScalarAdapters, value.achievementLockedError)
        }
    }

    private val FIELD_NAMES = listOf("__typename")
}
