// Stand-in for the SDK's encrypted database security (an encrypting SQLite keyed from the Android Keystore, which
// no served package provides for this host): it keeps the key alias and leaves the builder as it is, so the
// database is opened unencrypted.
package security

import android.content.Context
import androidx.room.RoomDatabase

class EncryptedDatabaseSecurity(context: Context, val keyAlias: String) : DatabaseSecurity {
    override fun <T : RoomDatabase> applyTo(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> = builder
}
