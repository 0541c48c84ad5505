/*
 * Decodes and encodes EntityComponents: a __typename plus up to four treatment fragments, each
 * tied to one type name. fromJson first reads __typename, then for each of the four types rewinds
 * the reader and, when __typename matches, lets that type's adapter read the whole object. Because
 * every check names a single distinct type, at most one fragment field is set and the rest stay
 * null. writeEntityTreatments emits __typename and then the fields of whichever fragments are set,
 * all into one object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object EntityTreatmentAdapter : Adapter<EntityComponents> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityComponents {
    var __typename: String? = null
    var appIcon: AppIconRef? = null
    var boxShot: BoxShotComponent? = null
    var standardBoxshot: StandardBoxShot? = null
    var billboard: BillboardTreatment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment choice depends on __typename, so a payload without it throws
    // IllegalStateException before any fragment is read.
    check(__typename != null) {
        "__typename was not found"
      }
    // Each matching fragment is read from the start of the object again
    reader.rewind()
    if (possibleTypes("PinotAppIconEntityTreatment")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      appIcon = UnifiedEntityAdapter3.fromJson(reader, customScalarAdapters)
    }
    // Each rewind resets the position left by the previous adapter, so every adapter starts at the
    // object's beginning whatever the one before consumed.
    reader.rewind()
    if (possibleTypes("PinotBoxShotEntityTreatment")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      boxShot = UnifiedEntityAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes("PinotStandardBoxshotEntityTreatment")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      standardBoxshot = StandardBoxshotTreatmentAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    // Example: __typename PinotPlayGameBillboardEntityTreatment fails the first three checks and
    // fills only billboard.
    if (possibleTypes("PinotPlayGameBillboardEntityTreatment")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      billboard = BillboardTreatmentAdapter.fromJson(reader, customScalarAdapters)
    }

    return EntityComponents(
      typename = __typename,
      appIcon = appIcon,
      boxShot = boxShot,
      standardBoxshot = standardBoxshot,
      billboard = billboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityComponents) {
    writeEntityTreatments(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("__typename")

  fun writeEntityTreatments(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityComponents) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
    if (`value`.appIcon != null) UnifiedEntityAdapter3.toJson(writer, customScalarAdapters, `value`.appIcon)
    if (`value`.boxShot != null) UnifiedEntityAdapter.toJson(writer, customScalarAdapters, `value`.boxShot)
    if (`value`.standardBoxshot != null) StandardBoxshotTreatmentAdapter.toJson(writer, customScalarAdapters, `value`.standardBoxshot)
    // The billboard fragment is written with BillboardTreatmentAdapter.write rather than toJson.
    if (`value`.billboard != null) BillboardTreatmentAdapter.write(writer, customScalarAdapters, `value`.billboard)
  }
}
