/*
 * Processes the response of a game access check. handleAuthResponse stores the access token and
 * expiry in preferences and passes the record's auth flag to the UserAgent. It then picks one of
 * three outcomes: records with details are game limits, records with extra info are other errors
 * mapped to a status, and records with neither are a success. Failures log two analytics events
 * and then start a flow-handler coroutine or, for some codes, a logout. The preference keys and
 * error codes are static strings set by decryptString when the class loads.
 */
package app.gamesession2;

import android.content.Context;

import mediaclient.Details;
import mediaclient.ExtraInfo;
import mediaclient.StatusRecord;
import app.gamesession.StatusMapper;
import app.services.AgentLocator;
import app.services.AgentRegistry;
import app.status.StatusCodeResult;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.function.Function;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class GameAccessChecker {
    static String expiryTimeKey;
    static String flagKey;
    static String tokenKey;
    static String errorTypeB;
    static String errorTypeA;
    static String errorTypeC;
    public final Context androidContext;
    public final PlatformClientContext platformContext;
    public final SessionStorage sessionStorage;
    /**
     * Loaded from preferences under flagKey in the constructor; handleAuthResponse does not update
     * it.
     */
    public boolean authFlag;
    public final SessionIdProvider sessionIdProvider;
    public final UserAgent userAgent;
    public final GameStatusSource statusSource;

    public GameAccessChecker(AgentRegistry agentRegistry, PlatformClientContext platformClientContext, SessionStorageImpl sessionStorage, SessionIdProvider idProvider, GameStatusSourceImpl statusSource) {
        this.platformContext = platformClientContext;
        this.androidContext = this.platformContext.getContext();
        // agentRegistry must be an AgentLocator, or this cast throws ClassCastException.
        this.userAgent = (UserAgent) ((AgentLocator) agentRegistry).getAgent(UserAgent.class);
        this.sessionStorage = sessionStorage;
        this.authFlag = PreferenceStore.getBoolean(this.androidContext, flagKey);
        this.sessionIdProvider = idProvider;
        this.statusSource = statusSource;
    }

    public final void handleAuthResponse(StatusRecord statusRecord) {
        StatusCodeResult status;
        String accessToken = statusRecord.accessToken;
        // The token is written through the status source's context and the expiry through the
        // storage's context; both casts rely on the constructor accepting only the Impl types.
        PreferenceStore.putString(((GameStatusSourceImpl) statusSource).context, tokenKey, accessToken);


        Double expiryTime = statusRecord.expiryTime;
        if (expiryTime != null) {
            double d = expiryTime;
            // The cast drops any fraction, so 12.9 is stored as 12; a null expiryTime leaves the
            // stored value untouched.
            long expiry = (long) d;
            PreferenceStore.putLong(((SessionStorageImpl) sessionStorage).context, expiryTimeKey, expiry);
        }

        // Runs for every record, success or failure, before the branching below.
        userAgent.onGamerAccessTokenRenewed(statusRecord.authFlag);

        Details details = statusRecord.details;
        if (details != null) {
            String errorCode = details.getErrorCode();
            String message = statusRecord.details.getMessage();
            // A known code maps to its own limit type; an unknown or null code falls back to
            // GAME_LIMIT_EXCEEDED.
            if (errorCode != null) {
                if (errorCode.equals(errorTypeA)) {
                    status = new StatusCodeResult(StatusCode.GAME_LIMIT_TYPE_A);
                } else if (errorCode.equals(errorTypeB)) {
                    status = new StatusCodeResult(StatusCode.GAME_LIMIT_TYPE_B);
                } else if (errorCode.equals(errorTypeC)) {
                    status = new StatusCodeResult(StatusCode.GAME_LIMIT_TYPE_C);
                } else {
                    status = new StatusCodeResult(StatusCode.GAME_LIMIT_EXCEEDED);
                }
            } else {
                status = new StatusCodeResult(StatusCode.GAME_LIMIT_EXCEEDED);
            }

            if (message != null) {
                status.debugMessage = message;
                status.hasDebugMessage = true;
            }

            Status gameLimitStatus = status;
            // The flow runs on the IO dispatcher without being awaited, so the analytics events
            // below may be logged before it completes.
            launchOnIo((Function<Continuation, Object>) continuation ->
                    platformContext.getFlowHandler().completeOnGameLimitExceededFlow(gameLimitStatus, continuation));

            String sessionId = sessionIdProvider.getSessionId();
            ErrorDetails errorDetails = new ErrorDetails(
                    status.debugMessage,
                    status.statusCode.toString(),
                    Boolean.TRUE,
                    null,
                    null
            );

            Logger logger = Logger.INSTANCE;
            logger.logEvent(new AuthCheckFailed(sessionId));
            logger.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails, sessionId));
        } else {
            ExtraInfo extraInfo = statusRecord.extra;
            if (extraInfo != null) {
                // Reached only when details is null; the extra code and message decide the status.
                status = StatusMapper.toStatus(extraInfo.getCode(), statusRecord.extra.getMessage());
                Status errorStatus = status;
                Logger logger = Logger.INSTANCE;
                String sessionId2 = sessionIdProvider.getSessionId();
                ErrorDetails errorDetails = new ErrorDetails(status.debugMessage, status.statusCode.toString(), Boolean.TRUE, null, null);
                logger.logEvent(new AuthCheckFailed(sessionId2));
                logger.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails, sessionId2));

                // Ordinals 96 and 97 request a logout, 101 shows the profile gate, the rest the error screen
                int ordinal = status.statusCode.ordinal();
                // Ordinals follow StatusCode's declaration order, so adding or reordering
                // constants changes which codes reach each branch.
                if (ordinal != 96 && ordinal != 97) {
                    if (ordinal != 101) {
                        launchOnIo((Function<Continuation, Object>) continuation -> platformContext.getFlowHandler().completeErrorActivityForStatusFlow(errorStatus, continuation));
                    } else {
                        launchOnIo((Function<Continuation, Object>) continuation -> platformContext.getFlowHandler().completeShowProfileGateFlow(ProfileGateReason.checkAccessProfileReselectionRequired, continuation));
                    }
                } else {
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.ACCESS_CHECK_FAILED, null);
                }
            } else {
                // Success requires both details and extra to be null.
                Logger.INSTANCE.logEvent(new AuthCheckSucceeded(this.sessionIdProvider.getSessionId()));
            }
        }
    }

    /**
     * Starts a coroutine in GlobalScope that nothing keeps a handle to, so callers cannot await or
     * cancel it; the function receives the coroutine's continuation, which lets it call a
     * suspending flow-handler method.
     */
    public static void launchOnIo(Function function){
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> function.apply(continuation));
    }

    static {
        // Runs on class load, so the keys are set before any constructor reads flagKey.
        initStrings(false);
    }

    public static void initStrings(boolean init) {
        // With true the assignments run twice; decryptString is deterministic, so the fields end
        // the same.
        if (init)
            initStrings(false);
        errorTypeC = decryptString("");
        flagKey = decryptString("");
        tokenKey = decryptString("");
        expiryTimeKey = decryptString("");
        errorTypeA = decryptString("");
        errorTypeB = decryptString("");
    }

    /**
     * Built once on first use and shared by every later decryptString call.
     */
    public static char[] decodeTable;

    // XORs each character with a lazily generated key table
    public static String decryptString(String encoded) {
        int seed = 3;
        int length = 32767;
        if (decodeTable == null) {
            decodeTable = new char[length];
            for (int i = 0; i < length; ++i) {
                // Each step folds the index into the running seed; the modulo keeps every entry
                // between 0 and 62.
                seed = ((seed ^ i) + seed + 34) % 63;
                decodeTable[i] = (char) seed;
            }

        }
        // Input length must not exceed the 32767-entry table, since position i reads
        // decodeTable[i].
        char[] result = new char[encoded.length()];
        char[] encodedChars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); ++i) {
            char decoded = (char) (encodedChars[i] ^ decodeTable[i]);
            // result starts zeroed, so adding here equals assigning the decoded char.
            result[i] += decoded;
        }

        return new String(result);
    }
}
