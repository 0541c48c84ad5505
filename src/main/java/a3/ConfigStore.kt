package a3

import com.netflix.mediaclient.service.Agent

/** The configuration agent, as the client agent and the menu look it up. */
interface ConfigStore : Agent
