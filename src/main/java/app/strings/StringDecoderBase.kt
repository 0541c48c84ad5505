package app.strings

/** Base of the SDK's string decoders. */
abstract class StringDecoderBase(val key: Int)
