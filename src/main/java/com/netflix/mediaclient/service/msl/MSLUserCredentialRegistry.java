package com.netflix.mediaclient.service.msl;

import login.UserAuthData;

public interface MSLUserCredentialRegistry {
    UserAuthData getUserCredential();

    String getUserGuid();
}
