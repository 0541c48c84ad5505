// Stand-in for the maker's MSL library, its key exchange data (package r4 as the SDK names it).
package r4

import q4.MslEncodable

interface KeyRequest : MslEncodable

interface KeyResponse : MslEncodable
