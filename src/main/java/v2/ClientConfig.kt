package v2

import android.content.Context

/** What the client agent is configured with. */
interface ClientState

class ClientConfig(val context: Context) : ClientState
