package app.storage.deviceid

/** The device id last read from the device-id store; cleared when the servers give a new one. */
object DeviceIdCache {
    @Volatile
    var cached: String? = null
}
