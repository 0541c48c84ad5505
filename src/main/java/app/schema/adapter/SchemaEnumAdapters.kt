/*
 * Apollo adapters of schema enums: a response's raw string becomes the constant (UNKNOWN__ when the
 * value is not known here), and the constant is written back as its raw value.
 */
package app.schema.adapter

import app.schema.Orientation
import app.schema.PlayerRoleEnum
import app.schema.PlayerRoleEnumHolder
import app.schema.TypeValue
import app.schema.TypeValueEnumHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OrientationAdapter : Adapter<Orientation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation =
      Orientation.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) {
    writer.value(value.rawValue)
  }
}

public object ReasonAdapter : Adapter<PlayerRoleEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerRoleEnum =
      PlayerRoleEnumHolder.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerRoleEnum) {
    writer.value(value.rawValue)
  }
}

public object TypeValueAdapter : Adapter<TypeValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypeValue =
      TypeValueEnumHolder.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypeValue) {
    writer.value(value.rawValue)
  }
}
