package com.netflix.mediaclient.servicemgr.interface_.user;

/** A signed-in user: its GUID and the name of its profile. */
public interface User {
    String getUserGuid();

    String getProfileName();
}
