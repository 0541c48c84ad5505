package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import gamesession.SsoTokenCallback;

/** Stores the single-sign-on token made for the signed-in user when the store held none. */
class NoTokenCallback implements SsoTokenCallback {

    final SsoStoreManager owner;

    public NoTokenCallback(SsoStoreManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSsoTokenError(Status status) {
        Log.errorFormatted("nf_sso", "%s got no SSO token: %s", owner.packageName, status);
    }

    @Override
    public void onSsoTokenReceived(String ssoToken) {
        owner.saveSsoToken(ssoToken);
    }
}
