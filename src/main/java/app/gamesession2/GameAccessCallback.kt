package app.gamesession2

import com.netflix.mediaclient.android.app.Status
import mediaclient.StatusRecord

/** Told the answer of an access check: the service's record, or the status of the check that failed. */
interface GameAccessCallback {
    fun onCheckGameAccessError(statusCode: Status)

    fun onCheckGameAccessSuccess(statusRecord: StatusRecord)
}
