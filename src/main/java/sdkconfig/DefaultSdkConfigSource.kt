package sdkconfig

/** The device token store's name of the platform's SDK config agent. */
typealias DefaultSdkConfigSource = app.config.SdkConfigAgentImpl
