/*
 * Watches response headers and persists two values from them through the account's store API: a
 * device ID, which also replaces the account's in-memory ID and clears DeviceIdCache, and an SSO
 * token. Header names, log texts and the separator come from companion fields that the companion's
 * init fills via initStrings before any instance uses them. An SSO token is written only when the
 * SSO feature is off or its config is absent and the account already has a device ID, so a
 * device-ID header handled earlier can allow the SSO write.
 */
package devicestore

import app.stats.db.StringDecoder
import accounts.AccountProvider
import app.storage.deviceid.DeviceIdCache
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import crashrecorder.CrashRecorder
import sdkconfig.DefaultSdkConfigSource
import sdkconfig.SdkConfigSource
import session.SessionAccountProvider

/**
 * Stores the device ID and SSO tokens received in response headers.
 */
class DeviceTokenStore(accountProvider: SessionAccountProvider) : BaseLoginWorkflow, HeadersListener {
    /**
     * Typed as AccountProvider but always the SessionAccountProvider passed in, which lets the
     * casts below succeed.
     */
    @JvmField
    val accountProvider: AccountProvider = accountProvider

    override fun onHeadersChanged(headers: Map<String, List<String>?>?) {
        if (headers == null) return
        // Each header is checked against both names in one pass; whether the device ID is set
        // before the SSO check depends on the map's iteration order.
        for ((headerName, headerValues) in headers) {
            val headerValue =
                headerValues
                    ?.let {
                        // Values are joined with listSeparator between them, so [a, b] gives a,
                        // separator, b; a null list gives null and skips both branches.
                        StringBuilder().apply { it.forEachIndexed { index, value -> if (index != 0) append(listSeparator); append(value) } }
                            .toString()
                    }
            // Header names are matched ignoring case.
            if (deviceIdHeader.equals(headerName, true) && headerValue != null) {
                val account = (accountProvider as SessionAccountProvider).account
                 Log.d(logTag, updateMessagePrefix)
                account.deviceId = headerValue
                 DeviceIdCache.cached = null
                val context = account.context
                val storeApi = account.storeApi.value
                storeApi.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply { deviceIdToken = headerValue; creationTimeInMs = System.currentTimeMillis(); writer = context.packageName })
            }
            if (ssoTokenHeader.equals(headerName, true) && headerValue != null) {
                val account = (accountProvider as SessionAccountProvider).account
                val configSource = account.locator().locate(SdkConfigSource::class.java)
                // Assumes the located config source is a DefaultSdkConfigSource; a missing SSO
                // feature entry counts as disabled, and an enabled one only logs and skips the
                // write.
                if (configSource != null && (configSource as DefaultSdkConfigSource).configState.value.snapshot().ssoFeature()?.isEnabled() == true) {
                     Log.d(logTag, account.name + skipMessageSuffix)
                } else if (account.deviceId == null) {
                     Log.error(logTag, missingTokenMessage)
                     Log.errorFormatted(missingTokenTag, deviceIdWarning, emptyTokenValue)
                     CrashRecorder.recordHandledException(Throwable(emptyTokenValue))
                } else {
                     Log.d(logTag, ssoMessagePrefix)
                     val nfgSdkService = account.storeApi.value
                     val context = account.context
                     nfgSdkService.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { creationTimeInMs = System.currentTimeMillis(); ssoToken = headerValue; writer = context.packageName })
                }
            }
        }
    }

    companion object {
        private lateinit var deviceIdHeader: String

        private lateinit var ssoTokenHeader: String

        private lateinit var logTag: String

        private lateinit var contextName: String

        private lateinit var deviceIdWarning: String

        private lateinit var updateMessagePrefix: String

        private lateinit var ssoMessagePrefix: String

        private lateinit var skipMessageSuffix: String

        private lateinit var missingTokenMessage: String

        private lateinit var missingTokenTag: String

        private lateinit var emptyTokenValue: String

        private lateinit var ssoValueName: String

        private lateinit var valueName: String

        private lateinit var listSeparator: String

        private lateinit var valueSeparator: String

        private lateinit var storeName: String

        private lateinit var ssoStoreName: String

        /**
         * Runs once when the companion is initialized, so every lateinit field is set before
         * onHeadersChanged reads one.
         */
        init {
            initStrings(false)
        }

        // Decodes the obfuscated strings used by this class
        @JvmStatic
        fun initStrings(twice: Boolean) {
            // With true the assignments run twice, once in the nested call and once below; the
            // recursion goes only one level deep.
            if (twice) {
                initStrings(false)
            }
            deviceIdHeader = StringDecoder.decode("")
            skipMessageSuffix = StringDecoder.decode("")
            deviceIdWarning = StringDecoder.decode("")
            missingTokenMessage = StringDecoder.decode("")
            emptyTokenValue = StringDecoder.decode("")
            ssoMessagePrefix = StringDecoder.decode("")
            missingTokenTag = StringDecoder.decode("")
            contextName = StringDecoder.decode("")
            valueName = StringDecoder.decode("")
            updateMessagePrefix = StringDecoder.decode("")
            ssoStoreName = StringDecoder.decode("")
            listSeparator = StringDecoder.decode("")
            valueSeparator = StringDecoder.decode("")
            storeName = StringDecoder.decode("")
            ssoTokenHeader = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            ssoValueName = StringDecoder.decode("")
        }
    }
}
