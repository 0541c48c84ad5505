/*
 * Converts a SlotSnapshot to and from a JSON object with two required string fields, slotClientId
 * and lastSnapshotId. fromJson accepts the fields in any order and builds the value once the
 * object has no more fields, while toJson writes both fields back in a fixed order.
 */
package data.adapters

import app.graphql.queries.SlotSnapshot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SlotSnapshotAdapter : Adapter<SlotSnapshot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotSnapshot {
    var slotClientId: String? = null
    var lastSnapshotId: String? = null
    while (true) {
      // selectName gives the field's index in FIELD_NAMES, skips names not in the list, and
      // returns -1 at the end of the object, which ends the loop; for
      // {"lastSnapshotId":"b","slotClientId":"a"} it returns 1, then 0, then -1.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field leaves its variable null, so the !! throws NullPointerException, and a
    // repeated field keeps the last value read.
    return SlotSnapshot(
        slotClientId = slotClientId!!,
        lastSnapshotId = lastSnapshotId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotSnapshot,
  ) {
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

    writer.name("lastSnapshotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "slotClientId",
    "lastSnapshotId",
  )

  const val VERSION: Int = 8
}
