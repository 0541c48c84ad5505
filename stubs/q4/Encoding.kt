// Stand-in for the maker's MSL library, its encoding types (package q4 as the SDK names it): an object that
// encodes itself, the encoder factory and the encoder formats. Own code, written from its callers.
package q4

import com.netflix.msl.io.MslEncoderException

/** Something that encodes itself in a format. */
interface MslEncodable {
    @Throws(MslEncoderException::class)
    fun encode(factory: MslEncoderFactory, format: MslEncoderFormat): ByteArray
}

/** The encoder factory that encodable objects are given. */
abstract class MslEncoderFactory

class DefaultEncoderFactory : MslEncoderFactory()

enum class MslEncoderFormat { JSON }
