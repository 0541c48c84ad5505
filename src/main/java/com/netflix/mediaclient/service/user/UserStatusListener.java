package com.netflix.mediaclient.service.user;

/** Hears the user agent's state: a profile change (its success), a logout (its reason) and the agent's readiness. */
public interface UserStatusListener {
    void a(boolean success);

    void a(UserAgent.LogoutReason reason);

    void a();

    void b();

    void b(boolean success);
}
