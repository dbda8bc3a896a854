package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Posted once by HudUpdater while the session holds a pending request (PlayerState.pendingRequest);
 * HudUpdater cancels it and clears the overlay container when the request is gone. What it showed
 * meanwhile is lost: running it throws. Nothing in this version sets a pending request.
 */
public final class PendingRequestRunnable implements Runnable {
    public final PlayerState state;
    public final PlayerActivity activity;

    public PendingRequestRunnable(PlayerState state, PlayerActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("PendingRequestRunnable");
    }
}
