package com.netflix.mediaclient.service.user;

import android.os.Handler;
import android.os.Looper;

import app.services.BaseAgent;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import drm.MslAgent;
import errors.ErrorCatalog;
import l3.ClientAgent;

/**
 * The user's agent: whether a user is signed in, which of the account's profiles plays, and the
 * account's end of a sign-out.
 */
public class UserAgent extends BaseAgent {

    public enum LogoutReason {
        ACCESS_CHECK_FAILED,
        TOKENS_EXCEEDED,
        USER_LOGOUT
    }

    public final UserProfileState userProfileState;
    final ServiceHost serviceHost;
    private final ConfigLoader configLoader;
    private boolean currentProfileActivated;
    private UserCredentialRegistry credentialRegistry;
    private final List<UserStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public UserAgent(PlatformClientContext context) {
        super(context, Collections.emptyList());
        userProfileState = new UserProfileState(context.getContext());
        serviceHost = new ServiceHost(context.getContext(), userProfileState, this::getGraphQLRepository);
        configLoader = new ConfigLoader(context.getContext(), this::getGraphQLRepository);
    }

    /** Hears the login configuration (reCAPTCHA settings, countries) or why it could not be had. */
    public interface NgpLoginConfigCallback {
        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data response);

        void onLoginConfigFail(Status res);
    }

    /**
     * Once the GraphQL agent is ready, the single-sign-on token that a game of the SDK stored signs the user in.
     */
    @Override
    protected void doInit() {
        userProfileState.setAgentRegistry(getAgentLocator());
        initCompleted(ErrorCatalog.OK);
        BaseAgent graphQl = (BaseAgent) getAgentLocator().getAgent(ClientAgent.class);
        if (graphQl == null) {
            return;
        }
        graphQl.addListener(new AgentReadyListener<Agent>() {
            @Override
            public void onReady(Agent agent) {
                new SsoStoreManager(getAppContext(), getAgentLocator()).readSsoToken();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /** A stored SSO token signed the user in: unless signed in already, the account and its profiles are taken in. */
    void onSsoSignIn() {
        if (isUserLoggedIn()) {
            return;
        }
        new AccountRefresher(serviceHost).refresh(result -> {
            if (result.statusCode() == StatusCode.OK) {
                MslAgent msl = getAgentLocator().getAgent(MslAgent.class);
                new BaseLoginWorkflow(new Handler(Looper.getMainLooper()), serviceHost, msl).resolveAccount(result.accountData());
            }
        }, true);
    }

    public boolean isUserLoggedIn() {
        return userProfileState.getAccountInfo().getGuid() != null;
    }

    /** Signs a user in with email and password; [listener] hears the outcome on the main thread. */
    public void loginUser(LoginParams params, LoginListener listener) {
        MslAgent msl = getAgentLocator().getAgent(MslAgent.class);
        new PasswordLoginWorkflow(new Handler(Looper.getMainLooper()), serviceHost, msl).login(params, listener, true);
    }

    /** The login configuration, fetched once and then served from memory; [callback] hears it on the main thread. */
    public void getNgpLoginConfiguration(NgpLoginConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> configLoader.load(callback));
    }

    /** Sets the current profile's player handle on the backend; waits for the answer (null when none came). */
    public SetHandleRequest.Result setHandle(String handle) {
        return SetHandleRequest.setBlocking(getGraphQLRepository(), handle);
    }

    public String getCurrentProfileGuid() {
        return userProfileState.getCurrentProfileGuid();
    }

    /**
     * The current profile's player id (its ucid, as its gamer token gave it), that the realtime social topics are
     * keyed by.
     */
    public String getCurrentPlayerId() {
        UserProfile profile = userProfileState.getCurrentProfile();
        return profile != null ? profile.getUcid() : null;
    }

    /** A profile is activated once it holds a gamer access token. */
    public boolean isCurrentProfileActivated() {
        return getCurrentProfileGuid() != null && currentProfileActivated;
    }

    public void onGamerAccessTokenRenewed(boolean activated) {
        currentProfileActivated = activated;
    }

    /** Adds a listener of the user's state (profile changes, logouts). */
    public void addListener(UserStatusListener listener) {
        statusListeners.add(listener);
    }

    /**
     * Tells the listeners that a profile switch ended, and whether it succeeded. A player who plays gets a
     * single-sign-on token for the SDK's other games.
     */
    public void onProfileChanged(boolean success) {
        if (success) {
            new SsoStoreManager(getAppContext(), getAgentLocator()).readSsoToken();
        }
        for (UserStatusListener listener : statusListeners) {
            listener.profileChanged(success);
        }
    }

    /**
     * The MSL user that requests go as: the current profile; while none is, the signed-in account, whose user token
     * sign-in keeps under the account token.
     */
    public synchronized MSLUserCredentialRegistry getMSLUserCredentialRegistry() {
        if (credentialRegistry == null) {
            credentialRegistry = new UserCredentialRegistry(getAppContext(), getAgentLocator());
        }
        String profileGuid = getCurrentProfileGuid();
        credentialRegistry.setUserGuid(profileGuid != null ? profileGuid : userProfileState.getAccountInfo().getToken());
        return credentialRegistry;
    }

    /** The MSL user of one request sent as {@code userId}, whose key the MSL store holds. */
    public MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId) {
        return new MslUserCredentials(userId, null, getMSLUserCredentialRegistry());
    }

    /**
     * Signs the user out of the SDK's access ([reason] tells why): the account, its profiles and its MSL keys are
     * dropped; [callback], when given, hears the outcome on the main thread.
     */
    public void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback) {
        userProfileState.getAccountInfo().setGuid(null);
        userProfileState.getAccountInfo().setToken(null);
        userProfileState.setProfiles(null);
        userProfileState.setCurrentProfile(null, null);
        currentProfileActivated = false;
        requestMslLogout();
        for (UserStatusListener listener : statusListeners) {
            listener.loggedOut(reason);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onLogoutComplete(ErrorCatalog.OK));
        }
    }

    /**
     * Drops the MSL user's keys: while an account is signed in, the current profile's, which then no longer plays (the
     * account's own stay, for its next profile choice); once none is, all of them, so that the next MSL request starts
     * without them.
     */
    public void requestMslLogout() {
        MslAgent msl = getAgentLocator().getAgent(MslAgent.class);
        if (msl != null && isUserLoggedIn()) {
            msl.removeUser(getCurrentProfileGuid());
            userProfileState.clearCurrentProfile();
            currentProfileActivated = false;
        } else if (msl != null) {
            msl.clearStore();
        }
    }
}
