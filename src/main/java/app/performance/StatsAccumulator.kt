package app.performance

import logging.LogTag

import com.netflix.cl.model.SummaryStatistics

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Collects non-negative samples; the sum of squares is kept only when tracksSquares is set.
 */
internal class StatsAccumulator(name: String, private val tracksSquares: Boolean) {

    // running sum and sum of squares of the accepted samples
    var sum = 0.0
    var sumOfSquares = 0.0

    var count = 0L
    /**
     * Starts at the largest double, so the first accepted sample always replaces it.
     */
    var min = Double.MAX_VALUE
    var max = -Double.MAX_VALUE

    fun addSample(sample: Double) {
        // Negative samples are dropped, and so is NaN, because the comparison fails for it.
        if (0 <= sample) {
            count++
            sum += sample
            if (tracksSquares) {
                sumOfSquares += sample * sample
            }
            if (sample < min) {
                min = sample
            }
            if (sample > max) {
                max = sample
            }
        }
    }

    fun hasSamples() : Boolean {
        return count > 0
    }

    /**
     * Create a summary statistics, or null when no sample was added.
     * @see [com.netflix.cl.model.SummaryStatistics]
     */
    fun toSummary(): SummaryStatistics? {
        if (!hasSamples()) {
            return null
        }
        // Argument order is min, max, sum of squares, count, sum. The sum of squares is null when
        // not tracked.
        return SummaryStatistics(
            min,
            max,
            if (tracksSquares) sumOfSquares else null,
            count,
            sum
        )
    }

    companion object : LogTag("PerformanceCaptureData") {
        private val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

        /** Lookup table for [decode], built on the first call. */
        private var decodeTable: CharArray? = null

        /** Decodes an obfuscated string with a lazily built XOR table. */
        fun decode(source: String): String {
            val lookupTable: CharArray

            val encodedText = source.toCharArray()
            val output = CharArray(source.length)

            if (decodeTable != null) {
                // Reuse the table built on the first call
                lookupTable = decodeTable!!
            } else {
                // Holds 32767 entries, so a source longer than that fails with an index error.
                lookupTable = CharArray(Short.MAX_VALUE.toInt())
                decodeTable = lookupTable

                var t = 3

                for (i in lookupTable.indices) {
                    // Every step ends in 0..62, so each entry changes only the low six bits of a
                    // char.
                    t = (t + (t xor i) + 46) % 63
                    lookupTable[i] = t.toChar()
                }
            }

            // XOR each character with the table entry at its position
            for (i in source.indices) {
                val xored: Int = encodedText[i].code xor lookupTable[i].code
                // output is freshly zeroed, so each char ends up as just the XOR value.
                output[i] = (output[i].code + xored).toChar()
            }

            return String(output)
        }
    }
}
