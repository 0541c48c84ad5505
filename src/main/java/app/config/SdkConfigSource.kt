package app.config

/** The platform's SDK configuration, as its users look it up in the agent locator. */
interface SdkConfigSource
