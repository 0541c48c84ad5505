package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringConstants;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import gamesession.NoTokenRequest;
import gamesession.SsoTokenRequest;
import app.services.BaseAgent;

class SsoStoreReadCallback implements NgpStoreApi.ReadCallback {

    final SsoStoreManager owner;
    final long startTime;

    public SsoStoreReadCallback(SsoStoreManager owner, long readCallTime) {
        this.owner = owner;
        this.startTime = readCallTime;
    }

    public boolean isBlobValid(NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
        return ngpSsoStoreBlob != null && !StringConstants.isEmpty(ngpSsoStoreBlob.ssoToken);
    }

    public void onSsoStoreRead(NgpStoreApi.NgpSsoStoreBlob blob) {
        long elapsedTime = System.currentTimeMillis() - this.startTime;
        Log.debugFormatted(logTag, elapsedMessage, owner.packageName, elapsedTime, blob);

        if (blob != null && blob.ssoToken != null) {
            SsoStoreManager owner = this.owner;
            // the token itself is kept out of the log
            Object[] objArr = {owner.packageName, "***"};
            Log.debugFormatted(logTag, tokenFoundMessage, objArr);
            SsoTokenWriteCallback callback = new SsoTokenWriteCallback(owner);
            new SsoTokenRequest(((BaseAgent)owner.mslClientProvider).getGraphQLRepository(), blob.ssoToken, callback).execute();
        } else {
            SsoStoreManager owner = this.owner;
            Object[] objArr = {owner.packageName};
            Log.debugFormatted(logTag, noTokenMessage, objArr);
            NoTokenCallback callback = new NoTokenCallback(owner);
            new NoTokenRequest(((BaseAgent)owner.mslClientProvider).getGraphQLRepository(), callback).execute();
        }
    }

    @Override
    public boolean isResponseValid(Object response) {
        return isBlobValid((NgpStoreApi.NgpSsoStoreBlob) response);
    }

    @Override
    public void onNgpStoreReadDone(Object response) {
        onSsoStoreRead((NgpStoreApi.NgpSsoStoreBlob) response);
    }

    static String logTag;
    static String elapsedMessage;
    static String noTokenMessage;
    static String tokenFoundMessage;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        logTag = SsoStoreManager.decode("");
        elapsedMessage = SsoStoreManager.decode("");
        noTokenMessage = SsoStoreManager.decode("");
        tokenFoundMessage = SsoStoreManager.decode("");
    }
}
