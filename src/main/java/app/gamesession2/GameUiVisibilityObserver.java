/*
 * Starts and stops the game session as the app UI is hidden or shown, reading and writing flags
 * shared with GameSession. Each callback first refreshes profileActivated from the UserAgent, and
 * both end by recording netflixUiOnTop, which the next hide checks.
 */
package app.gamesession2;

import com.netflix.mediaclient.Log;

import app.visibility.UiVisibilityListener;

class GameUiVisibilityObserver implements UiVisibilityListener {
    @Override
    public void onNetflixUiVisible() {
        session.profileActivated = session.userAgent.isCurrentProfileActivated();
        if (session.gameInProgress.get() && session.profileActivated) {
            // Cleared before stopping so a later hide can start a session again.
            session.gameUiOnTop.set(false);
            session.stopGameSession("onNetflixUiVisible");
        } else {
            Log.debugFormatted("nf_gameSession_logging", "onNetflixUiVisible:: Netflix UI is already visible: %b", session.netflixUiOnTop);
        }
        session.netflixUiOnTop = true;
    }

    @Override
    public void onNetflixUiHidden() {
        session.profileActivated = session.userAgent.isCurrentProfileActivated();
        Log.debugFormatted("nf_gameSession_logging", "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b", session.netflixUiOnTop, session.gameUiOnTop.get(), session.profileActivated, session.gameInProgress.get());
        if (session.netflixUiOnTop) {
            // getAndSet runs first, so gameUiOnTop becomes true even when a session is already
            // running or the profile is not activated.
            if (!session.gameUiOnTop.getAndSet(true) && session.profileActivated && !session.gameInProgress.get()) {
                session.startGameSession("onNetflixUiHidden");
            } else {
                Log.debugFormatted("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b", session.userAgent.isUserLoggedIn(), session.userAgent.isCurrentProfileActivated());
            }
        } else {
            Log.debug("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
        }
        // Set whichever branch ran, so a second hide in a row only logs.
        session.netflixUiOnTop = false;
    }

    final GameSession session;

    public GameUiVisibilityObserver(GameSession session) {
        this.session = session;
    }
}
