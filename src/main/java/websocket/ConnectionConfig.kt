package websocket

/**
 * Where the realtime server is: the system property `nfgsdk.nrts` (e.g. `ws://127.0.0.1:8643`) on this machine;
 * without it the agent stays unconnected.
 */
class ConnectionConfig(val url: String? = System.getProperty("nfgsdk.nrts"))
