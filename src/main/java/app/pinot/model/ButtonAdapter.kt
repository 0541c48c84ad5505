/*
 * Converts a Button between its JSON response form and the Kotlin object, with three fields:
 * __typename, displayString and onPress. fromJson fills local variables as names arrive, then
 * builds the Button. toJson writes each name followed by its value in that fixed order. In both
 * directions the onPress object goes through OnPressAdapter, wrapped in a buffered ObjectAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ButtonAdapter : Adapter<Button> {
  /**
   * selectName returns the position of a matched name in this list, so the when branches 0 to 2
   * depend on this exact order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "displayString",
    "onPress",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Button {
    var __typename: String? = null
    var displayString: String? = null
    var pinotOnPress: OnPress? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> pinotOnPress = ObjectAdapter(OnPressAdapter, buffered = true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // __typename and onPress are required: if either name never arrived, its local is still null
    // and the !! throws NullPointerException. displayString may stay null.
    return Button(
      __typename = __typename!!,
      displayString = displayString,
      pinotOnPress = pinotOnPress!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Button
  ) {
    // Only name and value pairs are written here and no object is opened or closed, so the writer
    // must already be inside an open object when this runs.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

    writer.name("onPress")
    ObjectAdapter(OnPressAdapter, buffered = true).toJson(writer, customScalarAdapters, value.pinotOnPress)
  }
}
