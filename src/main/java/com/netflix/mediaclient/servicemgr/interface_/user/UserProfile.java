package com.netflix.mediaclient.servicemgr.interface_.user;

/** One profile of the signed-in account, with the gamer token that lets it play. */
public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    boolean isProfilePinLocked();

    boolean isKidsProfile();

    String getFullHandle();

    HandleConfiguration getHandleConfiguration();

    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    String getUcid();

    void setUcid(String ucid);
}
