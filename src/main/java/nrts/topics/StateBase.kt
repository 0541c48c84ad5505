package nrts.topics

/** State of the realtime connection, as the websocket manager publishes it: [OpenState] or [ClosedState]. */
abstract class StateBase
