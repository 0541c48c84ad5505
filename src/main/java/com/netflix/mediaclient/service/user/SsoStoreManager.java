package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import a3.ConfigStore;
import drm.MslClientProvider;
import app.services.AgentLocator;
import app.services.AgentRegistry;

/**
 * Handles all Ngp Sso Store IO
 *
 */
public final class SsoStoreManager {

    public final Context context;
    public final UserAgent userAgent;
    public final AgentRegistry serviceRegistry;
    public final MslClientProvider mslClientProvider;
    public final String packageName;

    public SsoStoreManager(Context context, AgentRegistry serviceRegistry) {
        this.context = context;
        this.serviceRegistry = serviceRegistry;
        this.userAgent = serviceRegistry.getAgent(UserAgent.class);
        this.mslClientProvider = serviceRegistry.getAgent(MslClientProvider.class);
        this.packageName = context.getPackageName();
        serviceRegistry.getAgent(ConfigStore.class);
    }

    public final void readSsoToken() {
        long readCallTime = System.currentTimeMillis();
        NgpStoreApi ngpStoreApi = ((AgentLocator)serviceRegistry).ngpStoreApi;
        SsoStoreReadCallback callback = new SsoStoreReadCallback(this, readCallTime);
        ngpStoreApi.readSsoStore(callback);
    }

    public final void saveSsoToken(String ssoToken) {
        NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = new NgpStoreApi.NgpSsoStoreBlob();
        ngpSsoStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpSsoStoreBlob.ssoToken = ssoToken;
        ngpSsoStoreBlob.writer = context.getPackageName();

        NgpStoreApi ngpStoreApi = ((AgentLocator)this.serviceRegistry).ngpStoreApi;
        ngpStoreApi.writeSsoStore(ngpSsoStoreBlob);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    public static String decode(String inputText) {
        int key = 3;
        char[] table = decodeKey;
        int index = 0;
        if (table == null) {
            decodeKey = new char[32767];
            for (int counter = 0; counter < 32767; counter++) {
                key = (key + (key ^ counter) + 16) % 63;
                decodeKey[counter] = (char) key;
            }
        }
        char[] cArr = new char[inputText.length()];
        char[] input = inputText.toCharArray();
        for (; index < inputText.length(); index++) {
            cArr[index] += (char) (input[index] ^ decodeKey[index]);
        }
        return new String(cArr);
    }

    public static char[] decodeKey;
}
