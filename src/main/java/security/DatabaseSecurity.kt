package security

import androidx.room.RoomDatabase

/** How a database is protected on the device: applied to its builder before it is built. */
interface DatabaseSecurity {
    fun <T : RoomDatabase> applyTo(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T>
}
