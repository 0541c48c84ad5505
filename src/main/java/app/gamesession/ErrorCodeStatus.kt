package app.gamesession

import app.schema.ErrorCode
import com.netflix.mediaclient.android.app.Status

/** The status of an error code that the games server gives in a query's answer. */
object ErrorCodeStatus {
    fun fromErrorCode(code: ErrorCode, message: String?): Status = StatusMapper.toStatus(code.rawValue, message)
}
