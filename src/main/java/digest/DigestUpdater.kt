package digest

import org.bouncycastle.crypto.Digest

/** A message digest that takes input in pieces (Bouncy Castle's [Digest]). */
interface DigestUpdater : Digest
