package digest

import org.bouncycastle.crypto.digests.SHA256Digest

/** The hash under the cipher's key derivation: SHA-256. */
class DigestFunction : SHA256Digest()
