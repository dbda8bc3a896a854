package unnamed;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerLauncher;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class CastStartTask implements Runnable {
    public final PlayableItem media;
    public final Function0 fallback;
    public final ObjectHolder2 initializer;
    public final boolean useSession;
    public final PlayerLauncher host;
    public final PlayableItem mediaAlt;

    public CastStartTask(ObjectHolder2 initializer, PlayableItem media, Function0 fallback, boolean useSession,
            PlayerLauncher host, PlayableItem mediaAlt) {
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
            this.initializer.prepare();
            if (this.media == null) {
                this.fallback.invoke();

            } else {
                String sessIdOrNull = null;

                if (this.useSession) {
                    WeakReference ref = CastManager.activityRef;
                    sessIdOrNull = CastManager.currentSessionId();

                    if (sessIdOrNull == null) {
                        this.fallback.invoke();
                        return;
                    }
                }

                this.host.launch(this.mediaAlt, this.media, sessIdOrNull, false, this.fallback);
            }

        } catch (Exception ex) {
            Logger5 log = Clock.mainHandler;
            Clock.logError(ex, null);
        }
    }
}
