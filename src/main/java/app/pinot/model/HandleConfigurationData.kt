package app.pinot.model

/** The UPI handle rules: lengths, pattern, whether a handle is required. */
typealias HandleConfigurationData = OnUpiHandleConfiguration
