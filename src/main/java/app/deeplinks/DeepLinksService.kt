/*
 * Implements DeepLinksApi and LoggingComponent by reporting a fixed service name and handing back
 * the AppLogWriter it was built with as its LogWriter. Its companion object also offers a static
 * decrypt helper. That helper XORs each character of its input with a key table that is shared by
 * every caller in the process.
 */
package app.deeplinks

import com.netflix.cl.Logger
import log.AppLogWriter
import logging.LogWriter
import logging.LoggingComponent
import services.DeepLinksApi

class DeepLinksService(
    clLogger: Logger,
    logger: AppLogWriter,
    tag: String
) : DeepLinksApi, LoggingComponent {
    private val clLogger = clLogger
    private val logger: LogWriter = logger

    override fun getServiceName() = "DeepLinksServiceImpl"

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR with a key table that is built on first use.
        @JvmStatic
        fun decrypt(encryptedData: String): String {
            // The table lives in the static keyTable field, so it is filled once and then reused
            // by later calls. Because the field is public and mutable, a table set from outside
            // beforehand is used in place of this one.
            val keyArr = keyTable ?: run {
                val newKeyTable = CharArray(32767)
                keyTable = newKeyTable

                var integerMaskBitVector = 3
                for (k in newKeyTable.indices) {
                    // Each entry depends on the one before it and on its index, and the % 63 keeps
                    // every value in 0..62.
                    integerMaskBitVector = (integerMaskBitVector + (integerMaskBitVector xor k) + 72) % 63
                    newKeyTable[k] = integerMaskBitVector.toChar()
                }
                newKeyTable
            }

            val dataEncryptedArr = encryptedData.toCharArray()
            val dataDecryptedArr = CharArray(encryptedData.length)
            // Every index must fall inside the key table, whose length is 32767 when it is built
            // here, so a longer input throws ArrayIndexOutOfBoundsException.
            for (k in encryptedData.indices) {
                dataDecryptedArr[k] = dataDecryptedArr[k] + (dataEncryptedArr[k].code xor keyArr[k].code)
            }
            return String(dataDecryptedArr)
        }
    }

    override fun getLogger(): LogWriter = logger
}
