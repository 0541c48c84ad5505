package keys

/** The build's key material: the passphrase that the cipher's key is derived from. */
interface BuildInfo : KeyProvider {
    val passphrase: String?
}
