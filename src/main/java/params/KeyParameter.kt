package params

/** A key of the first [length] bytes of [key]. */
class KeyParameter(key: ByteArray, length: Int) : org.bouncycastle.crypto.params.KeyParameter(key, 0, length)
