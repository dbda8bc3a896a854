package unnamed;

import android.content.Intent;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.integration.player.BackgroundAudioService;

/** The background audio service as the player screen ends it: stop() takes the service (and its notification) down. */
public final class BackgroundAudio {
    public static final BackgroundAudio shared = new BackgroundAudio();

    private BackgroundAudio() {
    }

    public final void stop() {
        if (!BackgroundAudioService.isRunning) {
            return;
        }
        try {
            App.appContext.stopService(new Intent(App.appContext, BackgroundAudioService.class));
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
