package ingame.telemetry

/** The service that takes a game's telemetry events. */
interface InGameLoggingApi
