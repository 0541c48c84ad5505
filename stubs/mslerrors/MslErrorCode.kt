// Stand-in for the maker's MSL library: the error codes of its exceptions.
package mslerrors

enum class MslErrorCode { RESPONSE_ERROR, NULL_KEY, KEY_NOT_FOUND }
