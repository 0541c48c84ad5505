package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

/**
 * {@link AgentReadyListener} to force a MSL logout if a user is logged in.
 *
 */
class AgentReadyLogoutListener implements AgentReadyListener {
    final MSLVolleyRequest request;

    static String logTag;
    static String failedMessage;
    static String requestStartMessage;
    static String logoutMessage;
    static String notLoggedInMessage;
    public static char[] decodeKey;

    static {
        initStrings(false);
    }

    public AgentReadyLogoutListener(MSLVolleyRequest request) {
        this.request = request;
    }

    @Override
    public void onReady(Agent agent) {
        logoutIfLoggedIn((UserAgent)agent);
    }

    @Override
    public void onFailed() {
        Log.debug(logTag, failedMessage);
    }

    public void logoutIfLoggedIn(UserAgent userAgent) {
        // The login state is taken from the request's own user agent.
        MSLVolleyRequest request = this.request;
        Log.debug(logTag, requestStartMessage);
        if (request.userAgent.isUserLoggedIn()) {
            Log.debug(logTag, logoutMessage);
            request.userAgent.requestMslLogout();
        } else {
            Log.warn(logTag, notLoggedInMessage);
        }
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
                key = (key + (key ^ counter) + 91) % 63;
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

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        logTag = decode("");
        failedMessage = decode("");
        notLoggedInMessage = decode("");
        requestStartMessage = decode("");
        logoutMessage = decode("");
    }
}
