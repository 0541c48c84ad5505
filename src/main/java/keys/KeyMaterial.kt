package keys

/** The build's key material: the passphrase that the cipher's key is derived from. */
interface KeyMaterial : KeyProvider {
    val passphrase: String?
}
