// Stand-in for the maker's MSL library (com.netflix.msl.io): the encoder's exception.
package com.netflix.msl.io

class MslEncoderException(message: String?, cause: Throwable? = null) : Exception(message, cause)
