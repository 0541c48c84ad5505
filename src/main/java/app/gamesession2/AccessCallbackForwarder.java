/*
 * Relays the outcome of a game access check to an optional delegate; on success the
 * GameAccessChecker processes the record first, while errors go straight to the delegate after
 * logging.
 */
package app.gamesession2;

import mediaclient.StatusRecord;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

class AccessCallbackForwarder implements GameAccessCallback {

  GameAccessChecker checker;

  GameAccessCallback delegate;

  public AccessCallbackForwarder(GameAccessCallback delegate, GameAccessChecker checker) {
    this.delegate = delegate;
    this.checker = checker;
  }

  @Override
  public void onCheckGameAccessError(Status statusCode) {
    Log.d("nf_gameSession", "onCheckGameAccessError statusCode=" + statusCode);
    if (delegate != null) {
      delegate.onCheckGameAccessError(statusCode);
    }
  }

  @Override
  public void onCheckGameAccessSuccess(StatusRecord statusRecord) {
    Log.d("nf_gameSession", "onCheckGameAccessSuccess " + statusRecord);

    // Runs before the delegate sees the record, and checker is not null-checked, so it must be
    // set.
    checker.handleAuthResponse(statusRecord);
    if (delegate != null) {
      delegate.onCheckGameAccessSuccess(statusRecord);
    }
  }
}
