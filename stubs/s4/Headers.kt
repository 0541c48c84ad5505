// Stand-in for the maker's MSL library, its message headers (package s4 as the SDK names it): a message header
// with its tokens and key exchange, an error header, and the listener that is shown each header. Own code,
// written from its callers.
package s4

import p4.EntityAuth
import q4.MslEncodable
import r4.KeyRequest
import r4.KeyResponse
import t4.MasterTokenInfo
import t4.UserIdTokenInfo
import t4.ServiceTokenInfo
import u4.UserAuth

/** Shown each header of the messages it is given to, with a label. */
interface MslHeaderListener {
    fun onHeader(label: String, header: MslHeader)
}

abstract class MslHeader

class MslMessageHeader(
    @JvmField val entityAuthData: EntityAuth?,
    @JvmField val masterToken: MasterTokenInfo?,
    @JvmField val userAuthData: UserAuth?,
    @JvmField val userIdToken: UserIdTokenInfo?,
    @JvmField val renewable: Boolean,
    @JvmField val handshake: Boolean,
    @JvmField val messageId: Long,
    @JvmField val nonReplayableId: Long?,
    @JvmField val capabilities: Capabilities?,
    @JvmField val keyRequests: Set<KeyRequest>?,
    @JvmField val keyResponse: KeyResponse?,
    @JvmField val serviceTokens: Set<ServiceTokenInfo>,
) : MslHeader()

class MslErrorHeader(
    @JvmField val entityAuthData: EntityAuth?,
    @JvmField val recipient: String?,
    @JvmField val messageId: Long,
    @JvmField val errorCode: Int,
    @JvmField val internalCode: Int,
    @JvmField val errorMessage: String?,
    /** Seconds since the epoch. */
    @JvmField val timestamp: Long?,
) : MslHeader()

/** What the sender of a message can take in return. */
interface Capabilities : MslEncodable
