package agents

import com.netflix.mediaclient.service.Agent

/** The platform's agent that owns the realtime websocket; the websocket client finds it by this type. */
interface WebSocketAgent : Agent
