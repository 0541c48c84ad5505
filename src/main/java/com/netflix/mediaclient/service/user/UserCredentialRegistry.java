package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringConstants;
import drm.MslClientProvider;
import drm.MslUserKeyStore;
import login.UserAuthData;
import app.services.AgentRegistry;
import app.services.BaseAgent;

/**
 * Keeps track of current user credential details
 */
public final class UserCredentialRegistry implements MSLUserCredentialRegistry {

    public final Context context;
    public final AgentRegistry serviceRegistry;
    public String userGuid;
    public UserAuthData credential;

    static {
        initStrings(false);
    }

    public UserCredentialRegistry(Context context, AgentRegistry serviceRegistry) {
        this.context = context;
        this.serviceRegistry = serviceRegistry;
    }

    public final synchronized void setUserGuid(String userId) {
        boolean isChanged = userGuid == null || !userGuid.equals(userId);
        userGuid = userId;
        if (isChanged) {
            clearCredential();
            if (userId == null) {
                Log.warn(logTag, "");
                PreferenceStore.remove(context, userGuidPrefKey);
            } else if (!unsetGuid.equals(userId)) {
                PreferenceStore.putString(context, userGuidPrefKey, userId);
            }
        }
    }

    public final synchronized void clearCredential() {
        credential = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(toStringPrefix);
        sb.append(userGuid);
        sb.append(toStringSeparator);
        sb.append(hashCode());
        sb.append(toStringSuffix);
        return sb.toString();
    }

    @Override
    public final UserAuthData getUserCredential() {
        MslClientProvider mslClient = serviceRegistry.getAgent(MslClientProvider.class);
        if (((BaseAgent)mslClient).isReady()) {
            return credential;
        }

        String guid = userGuid;
        if (StringConstants.isEmpty(guid)) {
            Log.warn(logTag, noUserGuidMessage);
        } else if (!((MslUserKeyStore)mslClient).hasKey(guid)) {
            return null;
        } else {
            Log.debug(logTag, credentialFetchedMessage);
        }
        return credential;
    }

    @Override
    public final String getUserGuid() {
        return userGuid;
    }

    static String userGuidPrefKey;
    static String logTag;
    static String toStringPrefix;
    static String noUserGuidMessage;
    static String unsetGuid;
    static String toStringSeparator;
    static String credentialFetchedMessage;
    static String toStringSuffix;

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        userGuidPrefKey = SsoStoreManager.decode("");
        logTag = SsoStoreManager.decode("");
        toStringPrefix = SsoStoreManager.decode("");
        noUserGuidMessage = SsoStoreManager.decode("");
        unsetGuid = SsoStoreManager.decode("");
        toStringSeparator = SsoStoreManager.decode("");
        credentialFetchedMessage = SsoStoreManager.decode("");
        toStringSuffix = SsoStoreManager.decode("");
    }
}
