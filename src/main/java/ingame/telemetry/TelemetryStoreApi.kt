package ingame.telemetry

/** What telemetry reads its settings from. */
interface TelemetryStoreApi
