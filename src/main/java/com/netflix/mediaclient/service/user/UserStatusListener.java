package com.netflix.mediaclient.service.user;

/**
 * Hears the user agent's state: a profile change (its success), a logout (its reason) and the agent's readiness.
 * A listener implements either the short names the user agent calls or the named forms they lead to.
 */
public interface UserStatusListener {
    default void a(boolean success) {
        onProfileChange(success);
    }

    default void a(UserAgent.LogoutReason reason) {
        onLogout(reason);
    }

    default void a() {
        onUserAgentReady();
    }

    default void b() {
        onLogin();
    }

    default void b(boolean success) {
        onUserAgentSynced(success);
    }

    default void onProfileChange(boolean success) {}

    default void onLogout(UserAgent.LogoutReason reason) {}

    default void onUserAgentReady() {}

    default void onLogin() {}

    default void onUserAgentSynced(boolean success) {}
}
