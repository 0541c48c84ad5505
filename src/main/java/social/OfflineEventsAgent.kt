package social

import com.netflix.mediaclient.service.Agent

/** The agent the platform asks, when the network comes back, for the events held while offline. */
interface OfflineEventsAgent : Agent
