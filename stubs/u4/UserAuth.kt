// Stand-in for the maker's MSL library, its user authentication data (package u4 as the SDK names it).
package u4

import q4.MslEncodable

interface UserAuth : MslEncodable
