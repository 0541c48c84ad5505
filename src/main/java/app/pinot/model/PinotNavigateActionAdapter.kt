/*
 * Converts a navigate action between JSON and PinotNavigateAction, choosing inline fragments by
 * the object's __typename. fromJson reads the typename, then rewinds and passes the same object to
 * AppStoreActionAdapter or NetflixActionAdapter when the typename matches that fragment's type.
 * toJson writes the typename, then each fragment that is present.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PinotNavigateActionAdapter : Adapter<PinotNavigateAction> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotNavigateAction {
    var __typename: String? = null
    // Loops until selectName returns anything but 0, so only __typename is consumed before
    // rewinding.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename fails with IllegalStateException, because no fragment can be chosen
    // without it.
    check(__typename != null) {
      "__typename was not found"
    }
    // rewind() needs a buffered reader, which TileDataAdapter supplies through obj(true); it lets
    // each fragment adapter start again from the object's first field.
    reader.rewind()
    val appStoreAction = if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(customScalarAdapters.variables(), __typename)) {
      AppStoreActionAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val netflixAction = if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(customScalarAdapters.variables(), __typename)) {
      NetflixActionAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return PinotNavigateAction(__typename, appStoreAction, netflixAction)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotNavigateAction,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.appStoreAction?.let{AppStoreActionAdapter.toJson(writer, customScalarAdapters, it)}
    value.netflixAction?.let{NetflixActionAdapter.toJson(writer, customScalarAdapters, it)}
  }
}
