/*
 * TimerTask that, once the timeout expires, looks up the pending callback for its request key and
 * delivers a timeout error (-6) for that stat.
 */
package app.stats

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import java.util.TimerTask

class CallbackTimeoutTask(private val statsImpl: StatsImpl, val requestUuid: String): TimerTask() {

  override fun run() {
    Log.debug("nf_stats", "Callback timer timed out ")
    // If the callback was already handled and removed, nothing is delivered.
    val callback = statsImpl.pendingCallbacks.get(requestUuid)
    callback?.let {
      statsImpl.deliverResult(
        NetflixResult.withError(-6, "Callback timer timed out "), it.stat
      )
    }
  }
}
