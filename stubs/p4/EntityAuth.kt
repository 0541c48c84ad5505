// Stand-in for the maker's MSL library, its entity authentication data (package p4 as the SDK names it): the
// entity's identity under a scheme. Own code, written from its callers.
package p4

import c.JsonObject
import com.netflix.msl.io.MslEncoderException
import q4.MslEncoderFactory
import q4.MslEncoderFormat

/** An entity authentication scheme; [encrypts] when its messages can be encrypted without a master token. */
class EntityAuthScheme(@JvmField val name: String, @JvmField val encrypts: Boolean)

class EntityAuth(@JvmField val scheme: EntityAuthScheme, val identity: String) {
    /** The scheme's data: here the identity alone. */
    @Throws(MslEncoderException::class)
    fun getAuthData(factory: MslEncoderFactory, format: MslEncoderFormat): JsonObject = JsonObject().put(identity as Any, "identity")
}
