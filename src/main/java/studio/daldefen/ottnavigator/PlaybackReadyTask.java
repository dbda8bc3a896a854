package studio.daldefen.ottnavigator;

/**
 * Posted when the VOD player first becomes ready: the video's size is known now, so the surface
 * is placed again, and the controls are refreshed to show the known duration.
 */
public final class PlaybackReadyTask implements Runnable {
    public final VodPlayPresenter presenter;

    public PlaybackReadyTask(VodPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        VodPlayPresenter presenter = this.presenter;
        if (presenter.views != null) {
            presenter.updateVideoLayout();
        }
        if (presenter.controller != null) {
            presenter.controller.refresh();
        }
    }
}
