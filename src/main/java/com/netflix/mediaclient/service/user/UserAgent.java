package com.netflix.mediaclient.service.user;

import app.services.BaseAgent;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Collections;

import drm.EventSink;
import errors.ErrorCatalog;

/**
 * The user's agent: whether a user is signed in, which of the account's profiles plays, and the
 * account's end of a sign-out.
 */
public class UserAgent extends BaseAgent {

    public enum LogoutReason {
        ACCESS_CHECK_FAILED,
        TOKENS_EXCEEDED
    }

    private String userGuid;
    public final UserProfileState userProfileState;
    private boolean currentProfileActivated;
    private String currentPlayerId;
    private UserCredentialRegistry credentialRegistry;

    public UserAgent(PlatformClientContext context) {
        super(context, Collections.emptyList());
        userProfileState = new UserProfileState(context.getContext());
    }

    @Override
    protected void doInit() {
        initCompleted(ErrorCatalog.OK);
    }

    public boolean isUserLoggedIn() {
        return userGuid != null;
    }

    public String getCurrentProfileGuid() {
        return userProfileState.getCurrentProfileGuid();
    }

    /** The current profile's player id, that the realtime social topics are keyed by. */
    public String getCurrentPlayerId() {
        return currentPlayerId;
    }

    public void setCurrentPlayerId(String playerId) {
        currentPlayerId = playerId;
    }

    /** A profile is activated once it holds a gamer access token. */
    public boolean isCurrentProfileActivated() {
        return getCurrentProfileGuid() != null && currentProfileActivated;
    }

    public void onGamerAccessTokenRenewed(boolean activated) {
        currentProfileActivated = activated;
    }

    /** The MSL user that requests go as: the current profile. */
    public synchronized MSLUserCredentialRegistry getMSLUserCredentialRegistry() {
        if (credentialRegistry == null) {
            credentialRegistry = new UserCredentialRegistry(getAppContext(), getAgentLocator());
        }
        credentialRegistry.setUserGuid(getCurrentProfileGuid());
        return credentialRegistry;
    }

    /** The MSL user of one request sent as {@code userId}, whose key the MSL store holds. */
    public MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId) {
        return new MslUserCredentials(userId, null, getMSLUserCredentialRegistry());
    }

    /** Drops the users' keys from the MSL store, so that the next MSL request starts without them. */
    public void requestMslLogout() {
        EventSink msl = getAgentLocator().getAgent(EventSink.class);
        if (msl != null) {
            msl.clearStore();
        }
    }
}
