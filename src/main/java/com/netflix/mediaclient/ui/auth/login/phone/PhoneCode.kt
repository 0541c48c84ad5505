/*
 * Holds one country's dialing entry (id, code and display name), with Gson field names and Java
 * Serializable support. equals and hashCode compare all three fields, and toString joins them
 * between decoded text pieces, ending with ")".
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id")
    val id: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String
) : Serializable {

    val formattedCountryCode: String
        get() = if (code.contains("")) code else "" + code

    override fun toString(): String {
        return StringBuilder(CountrySelectorTakeoverDialogFragment.decodeString("")).apply {
            append(id)
            append(CountrySelectorTakeoverDialogFragment.decodeString(""))
            append(code)
            append(CountrySelectorTakeoverDialogFragment.decodeString(""))
            append(name)
            append(")")
        }.toString()
    }

    /**
     * Two codes are equal only when id, code and name all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCode) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual multiply-by-31 pattern, consistent with
        // equals.
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()

        return result
    }
}
