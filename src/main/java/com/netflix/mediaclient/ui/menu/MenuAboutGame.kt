/*
 * Describes a game for the menu by its esn, SDK version, game version and optional build version.
 * toString joins these values with labels kept in companion vars, which loadStrings fills from
 * MenuSettingsRepository.decodeString during class initialization.
 */
package com.netflix.mediaclient.ui.menu

data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    val gameVersion: String,
    val gameBuildVersion: String? = null
) {
    /**
     * esn follows the prefix directly, with no label of its own; a missing gameBuildVersion makes
     * the text end with the build version label, then null, then the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(esn)
            append(sdkVersionLabel)
            append(sdkVersion)
            append(gameVersionLabel)
            append(gameVersion)
            append(gameBuildVersionLabel)
            append(gameBuildVersion)
            append(')')
        }.toString()
    }

    companion object {
        private var esnNullMessage = ""
        private var sdkVersionNullMessage = ""
        private var gameBuildVersionLabel = ""
        private var gameVersionNullMessage = ""
        private var toStringPrefix = ""
        private var sdkVersionLabel = ""
        private var gameVersionLabel = ""

        init {
            loadStrings(false)
        }

        // Decodes the toString labels and null-check messages.
        @JvmStatic
        fun loadStrings(forceStatics: Boolean) {
            // Passing true runs the false pass first and then assigns every field again, so each
            // value is decoded twice; passing false assigns each field once.
            if (forceStatics) loadStrings(false)
            gameVersionNullMessage = MenuSettingsRepository.decodeString("")
            sdkVersionNullMessage = MenuSettingsRepository.decodeString("")
            toStringPrefix = MenuSettingsRepository.decodeString("")
            sdkVersionLabel = MenuSettingsRepository.decodeString("")
            gameVersionLabel = MenuSettingsRepository.decodeString("")
            esnNullMessage = MenuSettingsRepository.decodeString("")
            gameBuildVersionLabel = MenuSettingsRepository.decodeString("")
        }
    }
}
