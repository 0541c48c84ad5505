/*
 * Maps an invite edge between JSON and IncomingInviteEdge, carrying createdAt as an untyped value
 * and sender as a nested object.
 */
package data.adapters

import app.graphql.queries.IncomingInviteEdge
import app.graphql.queries.Sender
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes an incoming invite whose createdAt and sender fields are both required.
 */
public object IncomingInviteEdgeAdapter : Adapter<IncomingInviteEdge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "createdAt",
    "sender"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncomingInviteEdge {
    var createdAt: Any? = null
    var sender: Sender? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter keeps the raw JSON value (a map, list, string, number or boolean) with no
        // type check.
        0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the sender object before SenderAdapter reads it, so that adapter can
        // rewind within it.
        1 -> sender = SenderAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or JSON-null field makes !! throw NullPointerException here, after the whole
    // object has been read.
    return IncomingInviteEdge(
      createdAt = createdAt!!,
      sender = sender!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IncomingInviteEdge,
  ) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("sender")
    SenderAdapter.obj(true).toJson(writer, customScalarAdapters, value.sender)
  }
}
