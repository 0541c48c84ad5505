package com.netflix.depp.api

import app.strings.RenderElement

/**
 * Class to represent events from the user/UI.
 */
public class UiEvent(
    /**
     * The element that this event pertains to.
     */
    public val target: RenderElement,

    /**
     * The specific type or types of event.
     */
    public val eventType: Enum<*>
) {
    /**
     * Types of interactions (clicks or plays) with `Element`s.
     */
    public enum class InteractionType {
        Click,
        Play
    }

    /**
     * Types of scroll events.
     */
    public enum class ScrollEventType {
        ScrollToEnd,
        Impression
    }
    public companion object {
        @JvmField
        public var keyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each char with a lazily generated key table.
         */
        @JvmStatic
        public fun inflateStringFromData(s: String): String {
            // Key generation starts from state 3, so slot 0 gets 54 and slot 1 gets (54 + 55 + 48)
            // % 63 = 31; every slot falls in 0..62.
            var state = 3
            // The table is built once, on the first call, and reused by every later call.
            if (keyTable == null) {
                var index = 0
                keyTable = CharArray(32767)
                while (index < 32767) {
                    state = (state + (state xor index) + 48) % 63
                    keyTable!![index] = state.toChar()
                    index++
                }
            }
            // Input is limited to 32767 chars, the table length.
            val result = CharArray(s.length)
            val input = s.toCharArray()
            for (i in 0 until s.length) {
                // result[i] starts at zero, so each output char is just input XOR key.
                result[i] = (result[i].code + input[i].code.xor(keyTable!![i].code)).toChar()
            }
            return String(result)
        }

    }

    /**
     * Equality and hashCode both use only target and eventType, which keeps them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiEvent) return false

        if (target != other.target) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiEvent(target=$target, eventType=$eventType)"
    }
}
