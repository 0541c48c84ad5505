package keys

/** Gives the cipher its key material; the caller hands in a [KeyMaterial]. */
interface KeyProvider
