// Stand-in for the maker's MSL library: a user's authentication data, as the SDK's credential registries hold it.
package login

open class UserAuthData
