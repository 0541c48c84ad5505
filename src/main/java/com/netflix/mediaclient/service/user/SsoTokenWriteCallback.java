package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import gamesession.NoTokenRequest;
import gamesession.SsoTokenCallback;
import app.services.BaseAgent;

class SsoTokenWriteCallback implements SsoTokenCallback {

    final SsoStoreManager owner;

    public SsoTokenWriteCallback(SsoStoreManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSsoTokenError(final Status status) {
        // status code ordinal 79 clears the stored token and starts a request without one
        switch (status.getStatusCode().ordinal()) {
            case 79:
            {
                SsoStoreManager owner = this.owner;
                Object[] objArr = {owner.packageName};
                Log.errorFormatted(logTag, tokenExpiredMessage, objArr);
                owner.saveSsoToken(null);
                NoTokenCallback callback = new NoTokenCallback(owner);
                new NoTokenRequest(((BaseAgent)owner.mslClientProvider).getGraphQLRepository(), callback).execute();
                return;
            }
            case 80:
            {
                Log.warnFormatted(logTag, serverErrorMessage, owner.packageName);
                return;
            }
            default:
            {
                Log.errorFormatted(logTag, unknownStatusMessage, owner.packageName, status);
                return;
            }
        }
    }

    @Override
    public void onSsoTokenReceived(String ssoToken) {
        // the token itself is kept out of the log
        Log.debugFormatted(logTag, tokenReceivedMessage, owner.packageName, "***");
        owner.saveSsoToken(ssoToken);
        owner.userAgent.onSsoSignIn();
    }

    static String tokenExpiredMessage;
    static String tokenReceivedMessage;
    static String logTag;
    static String unknownStatusMessage;
    static String serverErrorMessage;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        tokenExpiredMessage = SsoStoreManager.decode("");
        tokenReceivedMessage = SsoStoreManager.decode("");
        logTag = SsoStoreManager.decode("");
        unknownStatusMessage = SsoStoreManager.decode("");
        serverErrorMessage = SsoStoreManager.decode("");
    }
}
