// Stand-in for the maker's MSL library: the key request that a message's header data carries; the SDK only hands
// it on.
package devicestore

interface KeyRequestSpec
