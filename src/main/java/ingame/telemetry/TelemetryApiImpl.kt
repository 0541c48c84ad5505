package ingame.telemetry

import app.config.SdkConfigState
import app.config.SdkConfigAgentImpl
import app.logging.ServiceLog
import com.netflix.cl.Logger
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryExtendedApi

class TelemetryApiImpl(
    private val inGameLoggingService: InGameLoggingService,
    private val telemetryStore: TelemetryStore
) : TelemetryApi, TelemetryExtendedApi {

    override fun logEvent(inGameEvent: InGameEvent) {
        // Only IllegalArgumentException is caught. createEventFromJson throws it for data over
        // 8000 bytes before anything is logged, so such an event changes no gameplay context and
        // is not sent.
        try {
            val clEvent = ClEventFactory.createEvent(
                inGameEvent,
                inGameLoggingService.gameSessionAgent.sessionId()
            )
            // Here the gameplay context is updated before the event is logged; sendCLEvent does it
            // the other way round.
            inGameLoggingService.handleGameplayEvent(clEvent)
            Logger.INSTANCE.logEvent(clEvent)
            ServiceLog.info(
                inGameLoggingService.logger,
                InGameLoggingService.TAG,
                "logInGameEvent ${inGameEvent.name} class: $inGameEvent"
            )
        } catch (e: IllegalArgumentException) {
            ServiceLog.error(
                inGameLoggingService.logger,
                InGameLoggingService.TAG,
                e.message ?: ""
            )
        }
    }

    /**
     * Builds a CL event from raw json event data and logs it.
     *
     * @param clTypeName the context type of the event
     * @param eventDataJson the json data for the event
     */
    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        try {
            val clEvent = ClEventFactory.createEventFromJson(
                clTypeName,
                eventDataJson,
                inGameLoggingService.gameSessionAgent.sessionId()
            )
            Logger.INSTANCE.logEvent(clEvent)
            inGameLoggingService.handleGameplayEvent(clEvent)
            ServiceLog.info(
                inGameLoggingService.logger,
                InGameLoggingService.TAG,
                "sendCLEvent $clTypeName json : $eventDataJson"
            )
        } catch (e: IllegalArgumentException) {
            ServiceLog.error(
                inGameLoggingService.logger,
                InGameLoggingService.TAG,
                e.message!!
            )
        }
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        // Both casts throw ClassCastException unless the agent is an SdkConfigAgentImpl whose
        // current state is an SdkConfigState. A null flag counts as disabled.
        val config = ((telemetryStore.sdkConfigAgent as SdkConfigAgentImpl).sdkConfigState.value as SdkConfigState)
        return config.config().playerAttributionEnabled() ?: false
    }
}
