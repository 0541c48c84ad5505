package hkdf

import mac.MacEngine
import org.bouncycastle.crypto.Digest

/**
 * State of an HKDF (RFC 5869) over [digest]. Its caller extracts the pseudorandom key into [mac] and reads the
 * output from [buffer]; [nextBlock] computes the next block of the expansion.
 */
class Hkdf(digest: Digest) {
    @JvmField
    val mac = MacEngine(digest)

    @JvmField
    val hashLength = digest.digestSize

    @JvmField
    var info = ByteArray(0)

    /** Output bytes handed out so far. */
    @JvmField
    var bufferPosition = 0

    @JvmField
    var buffer = ByteArray(hashLength)

    /** T(n) = HMAC(PRK, T(n-1) | info | n), n counting from 1. */
    fun nextBlock() {
        val n = bufferPosition / hashLength + 1
        if (bufferPosition != 0) mac.update(buffer, 0, hashLength)
        mac.update(info, 0, info.size)
        mac.update(n.toByte())
        mac.doFinal(buffer, 0)
    }
}
