package app.gamesession

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/** Hears the answer to a login-configuration query, on the main thread. */
interface ConfigListener {
    fun onConfigLoaded(data: NgpLoginConfigurationQuery.Data)

    fun onConfigError(res: Status)
}
