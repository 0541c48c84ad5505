package app.pinot.model

/** Reads the UPI handle rules. */
typealias HandleConfigurationObject = HandleValidationAdapter
