package app.util

/** An object that holds one of the SDK's string decoders. */
interface BaseLoginWorkflow
