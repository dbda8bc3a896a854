/*
 * Runnable that cancels the initializer and then either offers the next episode through the host
 * presenter or runs the fallback. The fallback runs when there is no media, or when a session is
 * required but no selected device is reported. Otherwise the device name, or null when no session
 * is wanted, goes to showNextEpisodePrompt together with the fallback. Exceptions are logged and
 * swallowed.
 */
package unnamed;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class CastStartTask implements Runnable {
    public final ChapterNode media;
    public final Function0 fallback;
    public final FileScanner initializer;
    public final boolean useSession;
    public final VodPlayPresenter host;
    public final ChapterNode mediaAlt;

    public CastStartTask(FileScanner initializer, ChapterNode media, Function0 fallback, boolean useSession,
            VodPlayPresenter host, ChapterNode mediaAlt) {
        this.initializer = initializer;
        this.media = media;
        this.fallback = fallback;
        this.useSession = useSession;
        this.host = host;
        this.mediaAlt = mediaAlt;
    }

    @Override
    public final void run() {
        try {
            // Cancelling first means the initializer is stopped on every path, including both
            // fallback paths.
            this.initializer.cancel();
            if (this.media == null) {
                this.fallback.invoke();

            } else {
                String sessIdOrNull = null;

                if (this.useSession) {
                    WeakReference ref = CastManager.activityRef;
                    // The selected device name doubles as the session check: null means no device,
                    // which triggers the fallback.
                    sessIdOrNull = CastManager.getSelectedDeviceName();

                    if (sessIdOrNull == null) {
                        this.fallback.invoke();
                        return;
                    }
                }

                this.host.showNextEpisodePrompt(this.mediaAlt, this.media, sessIdOrNull, false, this.fallback);
            }

        } catch (Exception ex) {
            Logger5 log = Clock.mainHandler;
            Clock.logError(ex, null);
        }
    }
}
