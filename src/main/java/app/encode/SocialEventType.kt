package app.encode

import devicestore.KeyRequestSpec
import g4.Achievement2
import s4.DatabaseOpenBlock
import u4.UserAuth

/** The header data of a message, as [MessageHeaderBuilder] builds it. */
class SocialEventType(
    val flagA: Boolean?,
    val flagB: Boolean?,
    val flagC: Boolean?,
    val data: String?,
    val entityAuth: DatabaseOpenBlock?,
    val userIdentity: UserAuth?,
    val rawBytes: ByteArray?,
    val token: String?,
    val keyData: Achievement2?,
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
