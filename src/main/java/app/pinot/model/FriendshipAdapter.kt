/*
 * Maps a Friendship to and from JSON; its single required friendship field is an object read and
 * written by StatusAdapter2.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object FriendshipAdapter : Adapter<Friendship> {
  private val RESPONSE_NAMES = listOf("friendship")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friendship {
    var friendship: StatusResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() consumes the object's braces around the fields StatusAdapter2 reads.
        0 -> friendship = StatusAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing friendship field leaves the variable null, so !! throws NullPointerException.
    return Friendship(
      friendship = friendship!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friendship) {
    writer.name("friendship")
    StatusAdapter2.obj().toJson(writer, customScalarAdapters, value.friendship)
  }
}
