package k3

import android.content.Context
import v2.ClientState

/** The device and client configuration the network sends requests from. */
class DeviceContext(val context: Context, val clientState: ClientState)
