/*
 * Pairs a PhoneCode with a flag marking the country the user is currently located in, which the
 * dialog sets by matching ids. Equality and hashing cover both fields, so the same code with a
 * different flag counts as a different entry.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper(
    val phoneCode: PhoneCode,
    val currentLocation: Boolean
) : Serializable {
    /**
     * Builds the text from decoded pieces, the code's own toString and the flag, ending with ")".
     */
    override fun toString(): String {
        return StringBuilder(CountrySelectorTakeoverDialogFragment.decodeString("")).apply {
            append(phoneCode).append(CountrySelectorTakeoverDialogFragment.decodeString(""))
            append(currentLocation).append(")")
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneCodeListWrapper) return false

        if (phoneCode != other.phoneCode) return false
        if (currentLocation != other.currentLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash of the phone code times 31 plus the flag's hash, matching the fields equals
        // compares.
        var result = phoneCode.hashCode()
        result = 31 * result + currentLocation.hashCode()
        return result
    }
}
