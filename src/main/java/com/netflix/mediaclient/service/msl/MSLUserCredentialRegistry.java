package com.netflix.mediaclient.service.msl;

import login.BaseLoginWorkflow;

public interface MSLUserCredentialRegistry {
    BaseLoginWorkflow getUserCredential();

    String getUserGuid();
}
