package com.netflix.mediaclient.service.user;

/**
 * Hears the user agent's state: a profile change (its success), a logout (its reason) and the agent's readiness.
 * A listener implements either the names the user agent calls or the on-forms they lead to.
 */
public interface UserStatusListener {
    default void profileChanged(boolean success) {
        onProfileChange(success);
    }

    default void loggedOut(UserAgent.LogoutReason reason) {
        onLogout(reason);
    }

    default void userAgentReady() {
        onUserAgentReady();
    }

    default void loggedIn() {
        onLogin();
    }

    default void userAgentSynced(boolean success) {
        onUserAgentSynced(success);
    }

    default void onProfileChange(boolean success) {}

    default void onLogout(UserAgent.LogoutReason reason) {}

    default void onUserAgentReady() {}

    default void onLogin() {}

    default void onUserAgentSynced(boolean success) {}
}
