/*
 * Runs a message-security-layer client for the platform. doInit builds an MslContext from
 * configuration and callbacks, starts it with startMsl, and reports exactly one status through
 * initCompleted. sendRequest builds a request, sends it in up to four attempts (as a given user id
 * when one is supplied), and decodes a Base64 payload from the response. It then acts on the
 * response's retry, error and server-time fields, either resending on the same thread or launching
 * coroutine retries on the IO dispatcher. The shared retryCount caps these resends at five across
 * calls, and the store methods lock before they mutate entries.
 */
package drm

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import a3.ConfigStore
import codec.DataObject
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ClockOffset
import com.netflix.mediaclient.util.ErrorCodeMatcher
import com.netflix.mediaclient.util.Base64Utils
import com.netflix.mediaclient.util.PreferenceStore as PrefUtils
import com.netflix.mediaclient.util.StringConstants
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import configuration.ConfigurationAgent
import devicestore.MslRequestRunner
import e3.DeviceInfo
import errors.ErrorHandler
import errors.ErrorReporter
import games.GameAgent
import games.GameAgentImpl
import holder.MslEntityHolder
import identity.IdentityAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mslcontext.MslContext
import mslerrors.MslErrorCode
import app.services.BaseAgent
import services.PlatformStatusNotifier
import session.SessionAgent
import errors.ErrorCatalog
import com.netflix.mediaclient.android.app.Status as ErrorDescriptor
import app.status.StatusCodeResult as StatusError
import support.IdValidator
import support.RetryBackoff

/**
 * The CoroutineScope is delegated to a scope on Dispatchers.IO, so every launch below runs off the
 * main thread. errorReporter also serves as errorHandler and is cast back to ErrorReporter
 * wherever reporting is needed.
 */
class MslDrmAgent(
    context: PlatformClientContext,
    errorReporter: ErrorReporter,
    dependencies: List<Any>,
) : BaseAgent(context, dependencies), MslAgent, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * This is assigned only when construction in doInit succeeds. Before that, any member that
     * reads it, such as hasKey, sendRequest or the store methods, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mslContext: MslContext
    /**
     * doInit's 207003 branch and sendRequest's retry-field and error-code-2 branches all share
     * this counter. It is pre-incremented and compared with 5, so the sixth increment is the first
     * to exceed the limit.
     */
    var retryCount = 0
    val errorHandler: ErrorHandler = errorReporter
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The error-code-2 branch asks this object whether another retry is allowed and how long to
     * wait before it.
     */
    val retryBackoff: RetryBackoff = createRetryBackoff()
    val mslAgentName: String = decryptString("")
    /**
     * This is a Runnable form of an asynchronous request that goes through sendRequestSafely, so a
     * failure is logged instead of thrown.
     */
    val sendRequestTask = Runnable {
        sendRequestSafely(this@MslDrmAgent)
    }
    /**
     * The lazy lookups resolve on first access only. configStore and deviceInfo below are getters
     * that query the locator again on every read.
     */
    val sessionAgent by lazy {
        agentLocator().findAgent(SessionAgent::class.java)
    }
    val userAgent by lazy {
        agentLocator.getAgent(UserAgent::class.java) as UserAgent
    }
    val configurationAgent by lazy {
        agentLocator.getAgent(ConfigurationAgent::class.java) as ConfigurationAgent
    }
    val configStore get() = agentLocator.getAgent(ConfigStore::class.java)
    val deviceInfo get() = agentLocator.getAgent(DeviceInfo::class.java)
    /**
     * Each read creates a new runner bound to the current mslContext.
     */
    val mslClient get() = MslRequestRunner(mslContext)
    val gameAgent by lazy {
        agentLocator().findAgent(GameAgent::class.java) as GameAgent
    }

    override fun doInit() {
        Log.debug(decryptString(""), decryptString(""))
        val mslConfig = MslConfig(configurationAgent)
        val clientContext = appContext
        val user = userAgent
        // The !! throws NullPointerException here if no IdentityAgent is registered, and this
        // happens before the try below, so the throw escapes doInit.
        val identityAgent = agentLocator().findAgent(IdentityAgent::class.java)!!
        val handler = errorHandler
        val statusCallback = PlatformStatusNotifier
        val callback = MslCallbacks(clientContext, user, identityAgent, handler, statusCallback)
        var initStatus: ErrorDescriptor
        try {
            mslContext = MslContext(mslConfig, callback)
            // The holder is cleared only after the context has been built, so a failed
            // construction leaves it untouched.
            MslEntityHolder.current = null
            initStatus = ErrorCatalog.OK
        } catch (e: EsnMigrationFailedNoNetworkException) {
            Log.errorFormattedWithThrowable(decryptString(""), e, decryptString(""))
            initStatus = ErrorCatalog.ESN_MIGRATION_NO_NETWORK
            logErrorEvent(initStatus, (gameAgent as GameAgentImpl).currentGameId(), e)
        } catch (t: Throwable) {
            Log.errorFormattedWithThrowable(decryptString(""), t, decryptString(""))
            initStatus = ErrorCatalog.INIT_FAILED
            logErrorEvent(initStatus, (gameAgent as GameAgentImpl).currentGameId(), t)
        }
        // A negative status code value marks a failed construction. In that case init completes at
        // once and startMsl is never called, since mslContext would be unset.
        if (initStatus.statusCode.value < 0) {
            Log.debug(decryptString(""), decryptString(""))
            initCompleted(initStatus)
            return
        }
        var finalStatus: ErrorDescriptor?
        try {
            startMsl()
        } catch (e: MslErrorException) {
            // For code 207003 the count goes up first. If retryCount was already 5, it becomes 6,
            // which is over the limit, and RETRY_LIMIT_REACHED is reported. Otherwise the
            // exception is mapped like any other code.
            if (ErrorCodeMatcher.matches(e.errorCode, 207003)) {
                Log.debug(decryptString(""), decryptString(""))
                if (++retryCount > 5) {
                    Log.error(decryptString(""), decryptString("") + retryCount + decryptString(""))
                    finalStatus = ErrorCatalog.RETRY_LIMIT_REACHED
                } else {
                    finalStatus = handleMslError(e)
                }
            } else {
                finalStatus = handleMslError(e)
            }
            // A null status means handleMslError does not map this code. Init then falls through
            // to the ready path below as if startMsl had succeeded.
            if (finalStatus != null) {
                logErrorEvent(finalStatus, (gameAgent as GameAgentImpl).currentGameId(), e)
                Log.debug(decryptString(""), decryptString(""))
                Log.debug(decryptString(""), decryptString(""))
                initCompleted(finalStatus)
                return
            }
        } catch (t: Throwable) {
            // Any other throwable is turned into a status by the reporter, logged as an event, and
            // ends init.
            finalStatus = (errorHandler as ErrorReporter).toStatus(t)
            Log.errorWithThrowable(decryptString(""), decryptString("") + finalStatus.statusCode, t)
            logErrorEvent(finalStatus, (gameAgent as GameAgentImpl).currentGameId(), t)
            Log.debug(decryptString(""), decryptString(""))
            initCompleted(finalStatus)
            return
        }
        // This point is reached when startMsl returns normally or throws an unmapped
        // MslErrorException.
        ErrorReporter.onMslReady(appContext)
        finalStatus = ErrorCatalog.OK
        Log.debug(decryptString(""), decryptString(""))
        initCompleted(finalStatus)
    }

    @Throws(MslException::class)
    fun startMsl() {
        // With an empty store, the first request runs synchronously on the calling thread, and its
        // exceptions reach doInit. With existing entries, the request is launched in the
        // background, and doInit reports OK without waiting for it.
        if (mslContext.store.entries.isEmpty()) {
            Log.debug(decryptString(""), decryptString(""))
            sendRequest(null, null, true)
        } else {
            Log.debug(decryptString(""), decryptString(""))
            launch { sendRequestSafely(this@MslDrmAgent) }
        }
    }

    /**
     * A null key is reported as absent without consulting the store.
     */
    override fun hasKey(key: String?): Boolean {
        if (key == null) {
            return false
        }
        return mslContext.store.find(key) != null
    }

    @Throws(MslException::class)
    override fun sendRequest(userId: String?, payload: ByteArray?, synchronous: Boolean): ByteArray? {
        val request = if (payload != null) {
            Log.debug(decryptString(""), decryptString(""))
            // The !! throws NullPointerException if the context cannot build a request. A null
            // payload builds the request without a body.
            mslContext.buildRequest(payload)!!
        } else {
            Log.debug(decryptString(""), decryptString(""))
            mslContext.buildRequest(null)!!
        }
        Log.debug(decryptString(""), decryptString("") + userId + decryptString("") + request)
        val startTime = SystemClock.elapsedRealtime()
        lateinit var response: DataObject
        // Up to four attempts; the last failure is recorded and rethrown
        if (StringConstants.isEmpty(userId)) {
            val extras = emptyList<Nothing>()
            var attempt = 0
            while (true) {
                if (attempt >= 4) {
                    throw IllegalStateException(decryptString(""))
                }
                // The context is told the attempt index, from 0 to 3, and each attempt gets a
                // fresh runner. Failures at attempts 0, 1 and 2 move on to the next attempt. A
                // failure at attempt 3 records a failure count of 4 and rethrows the original
                // throwable.
                mslContext.beginAttempt(attempt)
                val requestRunner = MslRequestRunner(mslContext)
                try {
                    response = requestRunner.send(request, extras)
                    break
                } catch (t: Throwable) {
                    if (attempt == 3) {
                        mslContext.recordFailure(attempt + 1, t)
                        throw t
                    }
                    attempt++
                }
            }
        } else {
            val extras = emptyList<Nothing>()
            var attempt = 0
            while (true) {
                if (attempt >= 4) {
                    throw IllegalStateException(decryptString(""))
                }
                mslContext.beginAttempt(attempt)
                val requestRunner = MslRequestRunner(mslContext)
                try {
                    response = requestRunner.sendAs(userId, request, extras)
                    break
                } catch (t: Throwable) {
                    if (attempt == 3) {
                        mslContext.recordFailure(attempt + 1, t)
                        throw t
                    }
                    attempt++
                }
            }
        }
        // The elapsed time spans all attempts. It is logged and later halved for the clock offset.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        Log.debug(decryptString(""), decryptString("") + elapsed + decryptString(""))
        Log.logChunked(decryptString(""), decryptString("") + response)
        val result: ByteArray?
        if (response.map.containsKey(decryptString(""))) {
            val payloadObject = response.getObject(decryptString(""))
            if (payloadObject.map.containsKey(decryptString(""))) {
                var code = 0
                try {
                    code = payloadObject.getInt(decryptString(""))
                } catch (ignored: Exception) {
                    // the default code is logged
                }
                Log.errorFormatted(decryptString(""), decryptString(""), code)
                result = null
            } else {
                // A missing encoded field and a Base64 decoding failure both end in a null result
                // with an error log, not an exception.
                val encoded = payloadObject.optString(decryptString(""), null)
                if (encoded == null) {
                    Log.error(decryptString(""), decryptString(""))
                    result = null
                } else {
                    Log.debugFormatted(decryptString(""), decryptString(""), encoded)
                    result = try {
                        Base64Utils.decode(encoded)
                    } catch (t: Throwable) {
                        Log.errorFormattedWithThrowable(decryptString(""), t, decryptString(""))
                        null
                    }
                }
            }
        } else {
            result = null
        }
        // When the response asks for a retry and the shared count stays within 5, a default
        // request is sent again. This call then returns its own result at once, which skips error
        // handling, the retryCount reset and the clock update.
        if (response.map.containsKey(decryptString(""))) {
            if (++retryCount <= 5) {
                val retryObject = response.getObject(decryptString(""))
                var retrySeconds = -1
                try {
                    retrySeconds = retryObject.getInt(decryptString(""))
                } catch (ignored: Exception) {
                    // a negative value means no delay
                }
                // The server value is in seconds. For example, 3 becomes a delay of 3000 ms. When
                // the field is unreadable, the default of -1 becomes -1000, which is not positive,
                // so the retry is launched without delay.
                val retryDelayMs = retrySeconds * 1000
                if (synchronous) {
                    Log.debug(decryptString(""), decryptString(""))
                    // The synchronous retry recurses on the same thread. Its returned bytes are
                    // discarded, and its exceptions propagate out of this call.
                    sendRequest(null, null, true)
                } else {
                    val retryTask: suspend CoroutineScope.() -> Unit
                    if (retryDelayMs > 0) {
                        Log.debugFormatted(decryptString(""), decryptString(""), retryDelayMs)
                        retryTask = {
                            delay(retryDelayMs.toLong())
                            sendRequestSafely(this@MslDrmAgent)
                        }
                    } else {
                        Log.warn(decryptString(""), decryptString(""))
                        retryTask = {
                            sendRequestSafely(this@MslDrmAgent)
                        }
                    }
                    launch(block = retryTask)
                }
                Log.warn(decryptString(""), decryptString(""))
                return result
            }
            // Over the limit, the retry request is only logged, and processing continues to the
            // error field.
            Log.errorFormatted(decryptString(""), decryptString(""), 5, retryCount)
        }
        // The labelled run lets each handled error case jump past the throw below, straight to the
        // clock update. Any path that reaches the end of the error branch throws.
        run errorHandling@{
            if (response.map.containsKey(decryptString(""))) {
                val errorData = response.getObject(decryptString(""))!!
                if (errorData.map.containsKey(decryptString(""))) {
                    val errorCode = errorData.getInt(decryptString(""))
                    if (errorCode != 2) {
                        if (errorCode != 7) {
                            // Error code 13 is accepted without a throw. The return skips the
                            // reset, so retryCount keeps its value.
                            if (errorCode == 13) {
                                Log.debug(decryptString(""), decryptString(""))
                                return@errorHandling
                            }
                        } else {
                            // Error code 7 carries a replacement user id. If the id validates, the
                            // request is resent as that user, either synchronously with failures
                            // only logged or in a launched coroutine. A missing or invalid id
                            // falls through to the throw.
                            Log.debug(decryptString(""), decryptString(""))
                            if (errorData.map.containsKey(decryptString(""))) {
                                val newUserId = errorData.getString(decryptString(""))
                                if (IdValidator.isValid(newUserId)) {
                                    if (synchronous) {
                                        try {
                                            sendRequest(newUserId, null, true)
                                        } catch (t: Throwable) {
                                            Log.errorFormattedWithThrowable(
                                                decryptString(""),
                                                t,
                                                decryptString("") + newUserId + decryptString(""),
                                            )
                                        }
                                        return@errorHandling
                                    }
                                    launch { sendRequestSafely(this@MslDrmAgent, newUserId) }
                                    return@errorHandling
                                }
                                Log.error(decryptString(""), decryptString("") + newUserId + decryptString(""))
                            } else {
                                Log.error(decryptString(""), decryptString(""))
                            }
                        }
                    } else {
                        val retryReason = decryptString("")
                        Log.debug(decryptString(""), decryptString(""))
                        // Error code 2 retries only while both the shared count and the backoff
                        // allow it. Asynchronously, it waits the backoff delay in a coroutine and
                        // returns. Synchronously, it recurses immediately, and a failure there is
                        // logged and then falls through to the throw.
                        if (++retryCount <= 5) {
                            if (retryBackoff.canRetry()) {
                                val delayMs = retryBackoff.nextDelayMillis()
                                Log.errorFormatted(decryptString(""), decryptString(""), retryCount, 5, delayMs, retryReason)
                                if (!synchronous) {
                                    launch {
                                        delay(delayMs)
                                        sendRequestSafely(this@MslDrmAgent)
                                    }
                                    return@errorHandling
                                }
                                try {
                                    sendRequest(null, null, true)
                                    return@errorHandling
                                } catch (t: Throwable) {
                                    Log.errorFormattedWithThrowable(
                                        decryptString(""),
                                        t,
                                        decryptString("") + retryCount + decryptString(""),
                                    )
                                }
                            } else {
                                Log.error(decryptString(""), decryptString("") + retryCount + decryptString(""))
                            }
                        } else {
                            Log.error(decryptString(""), decryptString("") + retryCount + decryptString(""))
                        }
                    }
                } else {
                    Log.warn(decryptString(""), decryptString(""))
                }
                // Every error case not handled above ends here, and the error object is embedded
                // in a RESPONSE_ERROR exception.
                Log.logFormatted(decryptString(""), decryptString(""), errorData)
                throw MslException(MslErrorCode.RESPONSE_ERROR, String.format(decryptString(""), errorData))
            }
            // The count resets only when the response has no error field at all.
            retryCount = 0
        }
        // The server time is in seconds, and half the elapsed time is added as an estimate of
        // one-way latency. For example, 1000 s and 400 ms elapsed give 1,000,200 ms. That value
        // and the local wall-clock time are both persisted through PrefUtils.putLong.
        if (response.map.containsKey(decryptString(""))) {
            val serverTimeSeconds = response.getLong(decryptString(""))
            Log.debug(decryptString(""), decryptString("") + serverTimeSeconds + decryptString("") + elapsed)
            val clientContext = appContext
            ClockOffset.serverTimeMillis = elapsed / 2 + serverTimeSeconds * 1000
            ClockOffset.localTimeMillis = System.currentTimeMillis()
            val serverTime = ClockOffset.serverTimeMillis
            PrefUtils.putLong(clientContext, decryptString(""), serverTime)
            val localTime = ClockOffset.localTimeMillis
            PrefUtils.putLong(clientContext, decryptString(""), localTime)
            if (Log.debugEnabled) {
                Log.debugFormatted(decryptString(""), decryptString(""), ClockOffset.localTimeMillis, ClockOffset.serverTimeMillis)
            }
        }
        return result
    }

    @Throws(MslException::class)
    override fun renameStoreEntry(newKey: String?) {
        val oldKey = decryptString("")
        val store = mslContext.store
        // All checks and changes happen under the store's lock. A null newKey throws before
        // anything is removed, and a missing old entry throws KEY_NOT_FOUND. An entry already
        // stored under newKey is replaced, and save runs only after a successful move.
        synchronized(store) {
            if (newKey == null) {
                throw MslException(MslErrorCode.NULL_KEY, decryptString(""))
            }
            val entry = store.namedEntries.remove(oldKey)
            if (entry == null) {
                throw MslException(MslErrorCode.KEY_NOT_FOUND, decryptString("") + oldKey)
            }
            store.namedEntries[newKey] = entry
            store.save()
        }
    }

    /**
     * Maps known error codes to a status and reports each of them. Code 207007 is checked first
     * and reported without the exception. Codes 204042 and 207014 both map to the 204042 status.
     * Code 207004 has its own status. Any other code returns null, which lets doInit continue.
     */
    fun handleMslError(error: MslErrorException): StatusError? {
        val errorCode = error.errorCode
        if (ErrorCodeMatcher.matches(errorCode, 207007)) {
            Log.debug(decryptString(""), decryptString(""))
            (errorHandler as ErrorReporter).report(StatusCode.MSL_ERROR_207007, null)
            return ErrorCatalog.MSL_207007
        }
        if (!ErrorCodeMatcher.matches(errorCode, 204042) && !ErrorCodeMatcher.matches(errorCode, 207014)) {
            if (ErrorCodeMatcher.matches(errorCode, 207004)) {
                Log.debug(decryptString(""), decryptString(""))
                (errorHandler as ErrorReporter).report(StatusCode.MSL_ERROR_207004, error)
                return ErrorCatalog.MSL_207004
            }
            return null
        }
        Log.debug(decryptString(""), decryptString(""))
        (errorHandler as ErrorReporter).report(StatusCode.MSL_ERROR_204042, error)
        return ErrorCatalog.MSL_204042
    }

    /**
     * Sends a DRM-typed ErrorOccurred event with the status code's numeric value as text, its
     * name, and the stack trace of error, which may be null, tagged with gameId.
     */
    fun logErrorEvent(status: Status, gameId: String?, error: Throwable?) {
        val descriptor = status as ErrorDescriptor
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                ErrorDetails(
                    descriptor.statusCode.value.toString(),
                    descriptor.statusCode.name,
                    null,
                    Log.stackTraceString(error),
                    null,
                ),
                gameId,
            ),
        )
    }

    override fun removeUser(userId: String?) {
        val store = mslContext.store
        synchronized(store) {
            // A null userId returns inside the lock without any change. The store is saved only
            // when an entry was actually removed.
            if (store.namedEntries.remove(userId ?: return) != null) store.save()
        }
    }

    override fun clearStore() {
        val context = mslContext
        // This locks the context object, while renameStoreEntry and removeUser lock the store
        // itself.
        synchronized(context) {
            context.store.clear()
        }
    }

    companion object {
        /**
         * The shared decoding table is built lazily by decryptString on its first call and reused
         * afterwards.
         */
        @JvmField
        var decryptTable: CharArray? = null

        /**
         * Each agent instance gets its own backoff state.
         */
        fun createRetryBackoff(): RetryBackoff = RetryBackoff()

        @JvmStatic
        fun sendRequestSafely(agent: MslDrmAgent, userId: String? = null) {
            try {
                agent.sendRequest(userId, null, false)
            } catch (e: Throwable) {
                Log.errorFormattedWithThrowable(decryptString(""), e, decryptString(""))
            }
        }

        // XOR decoder for the class's encoded string literals
        @JvmStatic
        fun decryptString(s: String): String {
            // The 32767-entry table is filled once from the recurrence seed = (seed + (seed xor
            // index) + 92) % 63, starting from 3. Each input character is then XORed with the
            // table entry at the same index, so inputs longer than 32767 characters would index
            // past the table.
            var seed = 3
            if (decryptTable == null) {
                val newTable = CharArray(32767)
                decryptTable = newTable
                for (index in 0 until 32767) {
                    seed = (seed + (seed xor index) + 92) % 63
                    newTable[index] = seed.toChar()
                }
            }
            val table = decryptTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                // result starts zero-filled, so the addition leaves exactly the XOR value.
                result[index] = result[index] + (chars[index].code xor table[index].code)
            }
            return String(result)
        }
    }
}
