/*
 * Maps a SnapshotResult JSON object holding one optional "currentSnapshot" object to the model and
 * back, matching the key through its index in FIELD_NAMES.
 */
package data.adapters

import app.graphql.queries.Snapshot
import app.graphql.queries.SnapshotResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the SnapshotResult model
object SnapshotResultAdapter : Adapter<SnapshotResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotResult {
        var currentSnapshot: Snapshot? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The snapshot is read through a buffered object adapter and may be JSON null. If
                // the key is missing, currentSnapshot is also null.
                0 -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return SnapshotResult(
            currentSnapshot = currentSnapshot
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotResult) {
        writer.name("currentSnapshot")
        // Writing uses the same adapter chain, so a null snapshot is written as JSON null.
        SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }

    private val FIELD_NAMES = listOf("currentSnapshot")
}
