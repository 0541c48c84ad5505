package util

import org.bouncycastle.util.Arrays

object ByteUtil {
    /** A copy of [data], or null for null. */
    @JvmStatic
    fun copy(data: ByteArray?): ByteArray? = Arrays.clone(data)
}
