/*
 * Maps a PublicIdentity to and from JSON: a required __typename string plus an optional nested
 * publicIdentity object read by PublicIdentityInfoAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PublicIdentityAdapter: com.apollographql.apollo3.api.Adapter<PublicIdentity> {

    private val KEYS = listOf("__typename", "publicIdentity")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): PublicIdentity {
        var __typename: String? = null
        var publicIdentity: PublicIdentityInfo? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object through PublicIdentityInfoAdapter and nullable()
                // accepts JSON null, so publicIdentity may be null whether it was sent as null or
                // left out.
                1 -> publicIdentity = PublicIdentityInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PublicIdentity(
                __typename = __typename!!,
                publicIdentity = publicIdentity
        )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: PublicIdentity) {
        writer.name("__typename")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("publicIdentity")
        PublicIdentityInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
}
