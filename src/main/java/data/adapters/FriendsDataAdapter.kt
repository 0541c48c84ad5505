package data.adapters

import app.graphql.queries.FriendEdge
import app.graphql.queries.FriendsConnection
import app.graphql.queries.FriendsData
import app.graphql.queries.FriendsViewer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FriendsDataAdapter : Adapter<FriendsData> {
  private val RESPONSE_NAMES: List<String> = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsData {
    var _viewer: FriendsViewer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _viewer = FriendsViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendsData(viewer = _viewer)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendsData) {
    writer.name("viewer")
    FriendsViewerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
  }
}

object FriendsViewerAdapter : Adapter<FriendsViewer> {
  private val RESPONSE_NAMES: List<String> = listOf("players")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsViewer {
    var _players: FriendsConnection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _players = FriendsConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendsViewer(players = _players)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendsViewer) {
    writer.name("players")
    FriendsConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.players)
  }
}

object FriendsConnectionAdapter : Adapter<FriendsConnection> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsConnection {
    var _edges: List<FriendEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _edges = FriendEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendsConnection(edges = _edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendsConnection) {
    writer.name("edges")
    FriendEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}

object FriendEdgeAdapter : Adapter<FriendEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendEdge {
    var _node: app.graphql.queries.Sender? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = SenderAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FriendEdge(node = _node!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendEdge) {
    writer.name("node")
    SenderAdapter.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
