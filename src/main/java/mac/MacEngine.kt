package mac

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.macs.HMac

/** HMAC over [digest]; after [init] the key's inner pad is in [digest], so input may go to it directly. */
class MacEngine(@JvmField val digest: Digest) : HMac(digest) {
    /** Writes the MAC to the start of [out] and starts over under the same key. */
    fun doFinal(out: ByteArray): Int = doFinal(out, 0)
}
