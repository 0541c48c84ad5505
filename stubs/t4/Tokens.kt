// Stand-in for the maker's MSL library, its tokens (package t4 as the SDK names it): master token, user-id token
// and service token. Times are in seconds since the epoch. Own code, written from its callers.
package t4

import c.JsonObject
import javax.crypto.SecretKey

class MasterTokenInfo(
    @JvmField val identity: String?,
    @JvmField val serialNumber: Long,
    @JvmField val sequenceNumber: Long,
    @JvmField val renewalWindow: Long,
    @JvmField val expiration: Long,
    @JvmField val encryptionKey: SecretKey?,
    @JvmField val signatureKey: SecretKey?,
    @JvmField val issuerData: JsonObject?,
)

/** A user-id token, bound to the master token of [masterTokenSerialNumber]. */
class UserIdTokenInfo(
    @JvmField val serialNumber: Long,
    @JvmField val masterTokenSerialNumber: Long,
    @JvmField val renewalWindow: Long,
    @JvmField val expiration: Long,
    @JvmField val issuerData: JsonObject?,
)

/** A service token; a serial number of -1 means it is bound to no such token. */
class ServiceTokenInfo(
    @JvmField val name: String?,
    @JvmField val data: ByteArray?,
    @JvmField val masterTokenSerialNumber: Long,
    @JvmField val userIdTokenSerialNumber: Long,
    @JvmField val encrypted: Boolean,
    @JvmField val compressed: Boolean,
)
