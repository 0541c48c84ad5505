package sdkconfig

/** The menu's and the device token store's name of [app.config.SdkConfigSource]. */
typealias SdkConfigSource = app.config.SdkConfigSource
