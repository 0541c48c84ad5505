/*
 * Holds the request id, section cursor, section index and optional entity cursor for fetching more
 * games in a section, with a toString built from labels held in the companion. The companion
 * decodes those labels through MenuSettingsRepository.decodeString when the class is initialized,
 * and loadStrings can be called again to reassign them.
 */
package com.netflix.mediaclient.ui.menu

data class FetchMoreGamesBySectionParams(
    val requestId: String,
    val sectionCursor: String,
    val sectionIndex: Int,
    val entityCursor: String?
) {
    /**
     * The prefix stands directly before requestId, so requestId gets no label of its own, while
     * each later field follows its own label; a null entityCursor is appended as the text null,
     * and a sectionIndex of 3 as 3.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(requestId)
            append(sectionCursorLabel)
            append(sectionCursor)
            append(sectionIndexLabel)
            append(sectionIndex)
            append(entityCursorLabel)
            append(entityCursor)
            append(')')
        }.toString()
    }

    companion object {
        private var requestIdNullMessage = ""
        private var sectionCursorNullMessage = ""
        private var toStringPrefix = ""
        private var entityCursorLabel = ""
        private var sectionCursorLabel = ""
        private var sectionIndexLabel = ""

        init {
            loadStrings(false)
        }

        // Decodes the toString labels and null-check messages.
        @JvmStatic
        fun loadStrings(forceStatics: Boolean) {
            if (forceStatics) loadStrings(false)
            toStringPrefix = MenuSettingsRepository.decodeString("")
            requestIdNullMessage = MenuSettingsRepository.decodeString("")
            entityCursorLabel = MenuSettingsRepository.decodeString("")
            sectionCursorLabel = MenuSettingsRepository.decodeString("")
            sectionCursorNullMessage = MenuSettingsRepository.decodeString("")
            sectionIndexLabel = MenuSettingsRepository.decodeString("")
        }
    }
}
