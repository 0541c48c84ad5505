// Stand-in for the maker's MSL library (com.netflix.msl): the exceptions the SDK throws and catches. Messages go
// over plain HTTP with no crypto (see devicestore.MslRequestRunner). Own code, written from its callers.
package com.netflix.msl

import mslerrors.MslErrorCode

open class MslException(val error: MslErrorCode?, message: String?) : Exception(message)

/** An error the MSL server answered with; [errorCode] is its code. */
class MslErrorException(@JvmField val errorCode: Int, message: String?) : MslException(null, message)

class MslCryptoException(error: MslErrorCode?, message: String?) : MslException(error, message)

class EsnMigrationFailedNoNetworkException(message: String?) : MslException(null, message)
