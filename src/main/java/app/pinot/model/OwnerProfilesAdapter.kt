/*
 * Converts OwnerProfiles to and from JSON through two required fields, ownerGuid and profiles.
 * profiles is a list of objects, each buffered and then parsed by OwnerProfilesProfileAdapter.
 * fromJson collects both fields by name and then insists on each one; toJson writes them back in
 * the same order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OwnerProfilesAdapter : Adapter<OwnerProfiles> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ownerGuid",
    "profiles",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OwnerProfiles {
    var ownerGuid: String? = null
    var profiles: List<OwnerProfilesProfile>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        // Neither the list nor its items are wrapped in NullableAdapter, so a non-null list of
        // non-null profile objects is expected.
        1 -> profiles =
            ListAdapter(ObjectAdapter(OwnerProfilesProfileAdapter, buffered = true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If ownerGuid or profiles never arrived, the !! throws NullPointerException. An empty array
    // still passes and gives an empty list.
    return OwnerProfiles(
      ownerGuid = ownerGuid!!,
      profiles = profiles!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OwnerProfiles
  ) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)

    writer.name("profiles")
    ListAdapter(ObjectAdapter(OwnerProfilesProfileAdapter, buffered = true)).toJson(writer, customScalarAdapters, value.profiles)
  }
}
