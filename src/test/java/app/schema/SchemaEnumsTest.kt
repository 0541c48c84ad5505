package app.schema

import app.schema.adapter.ReasonAdapter
import app.schema.adapter.TypeValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class SchemaEnumsTest {
    private fun <T> read(adapter: Adapter<T>, json: String): T =
        adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun <T> write(adapter: Adapter<T>, value: T): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { adapter.toJson(it, CustomScalarAdapters.Empty, value) }
        return buffer.readUtf8()
    }

    @Test
    fun enumAdaptersReadAValueUnknownHereAsUnknownAndWriteTheRawValue() {
        assertEquals(PlayerRoleEnum.UNKNOWN__, read(ReasonAdapter, "\"NEW_ROLE\""))
        assertEquals(TypeValue.UNKNOWN__, read(TypeValueAdapter, "\"NEW_TYPE\""))
        assertEquals("\"UNKNOWN__\"", write(ReasonAdapter, PlayerRoleEnum.UNKNOWN__))
    }

    @Test
    fun rawValueLookupsMatchExactlyAndFallBackToUnknown() {
        assertEquals(AudienceScope.FRIENDS, AudienceScope.safeValueOf("FRIENDS"))
        assertEquals(AudienceScope.UNKNOWN__, AudienceScope.safeValueOf("friends"))
        assertEquals(ResponseStatus.UNKNOWN__, ResponseStatus.safeValueOf("DONE"))
        assertEquals(DetailsPageType.UNKNOWN__, DetailsPageType.fromRawValue("GAME"))
    }
}
