package e3

/** The agent that describes the device to the servers, as the client agent looks it up. */
interface DeviceInfo
