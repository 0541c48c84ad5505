package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * A player-handle operation with a `handle` variable, whose answer is one object of strings under [name]
 * (the backend's status code, and the handle or a message).
 */
abstract class HandleOperation(private val handle: String) : Mutation<HandleOperation.Data> {
    class Data(val payload: Map<String, Any?>?) : Mutation.Data

    override fun id(): String = name()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle").value(handle)
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
            Data((AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)[name()] as Map<String, Any?>?)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.beginObject().name(name())
            AnyAdapter.toJson(writer, customScalarAdapters, value.payload ?: emptyMap<String, Any?>())
            writer.endObject()
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /** The answer's object, or null when none came (an error or no network). */
    protected suspend fun payload(repository: GraphQLRepository): Map<String, Any?>? =
        try {
            repository.executeMutation(this).data?.payload
        } catch (e: Exception) {
            null
        }
}
