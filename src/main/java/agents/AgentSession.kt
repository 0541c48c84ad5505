package agents

/** An agent that holds a live session with a server. */
interface AgentSession
