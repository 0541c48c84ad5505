package crypto

import keys.KeyMaterial
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.crypto.SecretKey

class HkdfAesGcmCipherTest {
    private class Keys(override val passphrase: String?) : KeyMaterial

    /**
     * The key is HKDF-SHA256 of the passphrase with no salt and no info, cut to 16 bytes: RFC 5869, test case 3.
     * (Encrypting needs the transformation's name, a hidden string, so the round trip can't run here.)
     */
    @Test
    fun keyIsHkdfOfThePassphrase() {
        val cipher = HkdfAesGcmCipher(Keys("\u000b".repeat(22)))
        val key = HkdfAesGcmCipher::class.java.getDeclaredField("key").apply { isAccessible = true }.get(cipher)
        val hex = (key as SecretKey).encoded.joinToString("") { "%02x".format(it) }
        assertEquals("8da4e775a563c18f715f802a063c5a31", hex)
    }
}
