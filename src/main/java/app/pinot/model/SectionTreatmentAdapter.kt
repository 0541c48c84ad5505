/*
 * Decodes a SectionTreatment whose shape depends on __typename. After reading __typename, it
 * re-reads the object once per candidate treatment type. Each of the three fields is set only when
 * __typename is one of that type's possible types. toJson writes __typename and then appends the
 * fields of every non-null treatment to the same object, so reader and writer agree on one flat
 * object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SectionTreatmentAdapter : Adapter<SectionTreatment> {
  private val SELECT_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionTreatment {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every later branch depends on the type name, so a missing __typename throws
    // IllegalStateException rather than returning an empty treatment.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each check starts with a rewind because a matching adapter consumes the object; without
    // these rewinds a later matching adapter would start mid-object.
    reader.rewind()
    val standardSectionTreatment =
        if (possibleTypes("PinotStandardSectionTreatment").evaluate(
          customScalarAdapters.variables(), __typename)) StandardSectionTreatmentAdapter.fromJson(reader,
        customScalarAdapters) else null
    reader.rewind()
    val multiHeadlineSectionTreatment =
        if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(
          customScalarAdapters.variables(), __typename)) SectionHeaderAdapter.fromJson(reader,
        customScalarAdapters) else null
    reader.rewind()
    // For __typename "PinotBillboardSectionTreatment" only this branch matches, so the standard
    // and multi-headline treatments stay null.
    val billboardSectionTreatment =
        if (possibleTypes("PinotBillboardSectionTreatment").evaluate(
          customScalarAdapters.variables(), __typename)) BillboardSectionTreatmentAdapter.fromJson(reader,
        customScalarAdapters) else null
    return SectionTreatment(
      __typename = __typename,
      pinotStandardSectionTreatment = standardSectionTreatment,
      pinotMultiHeadlineSectionTreatment = multiHeadlineSectionTreatment,
      pinotBillboardSectionTreatment = billboardSectionTreatment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionTreatment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Locals allow smart casts of the nullable properties; a null treatment writes nothing beyond
    // __typename.
    val standardSectionTreatment = value.pinotStandardSectionTreatment
    if (standardSectionTreatment != null) {
      StandardSectionTreatmentAdapter.write(writer, customScalarAdapters, standardSectionTreatment)
    }
    val multiHeadlineSectionTreatment = value.pinotMultiHeadlineSectionTreatment
    if (multiHeadlineSectionTreatment != null) {
      SectionHeaderAdapter.toJson(writer, customScalarAdapters,
          multiHeadlineSectionTreatment)
    }
    val billboardSectionTreatment = value.pinotBillboardSectionTreatment
    if (billboardSectionTreatment != null) {
      BillboardSectionTreatmentAdapter.write(writer, customScalarAdapters,
          billboardSectionTreatment)
    }
  }

  const val BUFFER_SIZE: Int = 8
}
