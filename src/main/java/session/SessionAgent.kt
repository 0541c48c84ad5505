package session

/** The agent of the game-play session, as the MSL agent looks it up. */
interface SessionAgent
