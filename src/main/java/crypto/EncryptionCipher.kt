package crypto

import java.security.GeneralSecurityException

/** Encrypts bytes and decrypts what it encrypted. */
interface EncryptionCipher {
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray): ByteArray

    @Throws(GeneralSecurityException::class)
    fun decrypt(encrypted: ByteArray): ByteArray
}
