package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import login.UserAuthData;

/**
 * Holds the user GUID and credential used for MSL.
 */
class MslUserCredentials implements MSLUserCredentialRegistry {
    final String guid;
    final UserAuthData credential;
    final MSLUserCredentialRegistry registry;

    static String toStringSuffix;
    static String noCredentialName;
    static String toStringPrefix;

    static {
        initStrings(false);
    }

    public MslUserCredentials(String guid, UserAuthData credential, MSLUserCredentialRegistry registry) {
        this.guid = guid;
        this.credential = credential;
        this.registry = registry;
    }

    @Override
    public UserAuthData getUserCredential() {
        return this.credential;
    }

    @Override
    public String getUserGuid() {
        return this.guid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(toStringPrefix);
        sb.append(guid).append(toStringSuffix);
        UserAuthData base;
        if (credential != null) {
            base = credential;
            sb.append(base.getClass().getSimpleName());
        } else {
            sb.append(noCredentialName);
        }
        sb.append('}');
        return sb.toString();
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        toStringPrefix = SsoStoreManager.decode("");
        noCredentialName = SsoStoreManager.decode("");
        toStringSuffix = SsoStoreManager.decode("");
    }
}
