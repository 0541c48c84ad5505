package app.encode

import devicestore.KeyRequestSpec
import g4.KeyData
import s4.MslHeaderListener
import u4.UserAuth

/** The header data of a message, as [MessageHeaderBuilder] builds it. */
class SocialEventType(
    val flagA: Boolean?,
    val flagB: Boolean?,
    val flagC: Boolean?,
    val data: String?,
    val entityAuth: MslHeaderListener?,
    val userIdentity: UserAuth?,
    val rawBytes: ByteArray?,
    val token: String?,
    val keyData: KeyData?,
    val flagJ: Boolean?,
    val flagK: Boolean?,
    val flagL: Boolean?,
    val flagM: Boolean,
    val keyRequest: KeyRequestSpec?,
    val flagO: Boolean,
    val count: Int,
) {
    companion object {
        /** Hidden-string decoder: decodes nothing, returns its argument. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
