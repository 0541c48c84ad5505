// Stand-in for the maker's MSL library, the key data that a message's header data carries (package g4 as the SDK
// names it); the SDK only hands it on.
package g4

interface KeyData
