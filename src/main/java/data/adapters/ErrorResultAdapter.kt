/*
 * Maps an ErrorResult JSON object to the model and back: it holds a required "cause" enum and an
 * optional "localizedString" object. fromJson turns the raw cause value into an ErrorCause. toJson
 * writes the enum's rawValue back as a plain JSON value, so both directions use the same textual
 * form.
 */
package data.adapters

import app.graphql.queries.ErrorResult
import app.graphql.queries.LocalizedError
import app.schema.ErrorCause
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the ErrorResult model
object ErrorResultAdapter : Adapter<ErrorResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorResult {
        var cause: ErrorCause? = null
        var localizedString: LocalizedError? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // Reads the raw enum value and maps it to an ErrorCause
                    val causeString = RawValueReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    cause = ErrorCause.safeValueOf(causeString)
                }
                1 -> localizedString = LocalizedErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // If the "cause" key never appeared, cause!! throws; localizedString stays null when it is
        // absent or JSON null.
        return ErrorResult(
            cause = cause!!,
            localizedString = localizedString
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorResult) {
        writer.name("cause")
        // The enum is written directly with writer.value rather than through an adapter, mirroring
        // the raw read in fromJson.
        writer.value(value.cause.rawValue)
        
        writer.name("localizedString")
        LocalizedErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }

    private val FIELD_NAMES = listOf(
        "cause",
        "localizedString"
    )
}
