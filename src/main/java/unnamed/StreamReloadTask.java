/*
 * Runnable that reloads the adapter's stream with a chosen format. It does nothing once the
 * adapter's loadId or player differs from the values it was built with. It writes the format
 * straight into sourceState.type and keeps triedTypes, so fallbacks recorded earlier still apply.
 * Failures are logged, not thrown.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;

public final class StreamReloadTask implements Runnable {
    public final int $id;
    public final ExoPlayerAdapter $adapter;
    public final ExoPlayerWrapper $expectedPlayer;
    public final String $url;
    public final String $format;

    public StreamReloadTask(int i, ExoPlayerAdapter en, ExoPlayerWrapper k, String str, String str2) {
        this.$id = i;
        this.$adapter = en;
        this.$expectedPlayer = k;
        this.$url = str;
        this.$format = str2;
    }

    @Override
    public final void run() {
        String $format = this.$format;
        ExoPlayerAdapter en = this.$adapter;
        ExoPlayerWrapper s;
        Exception failure;

        try {
            if (this.$id != en.loadId) return;
            s = en.player;
        } catch (Exception ex2) {
            Clock.logError(ex2, null);
            return;
        }
        ExoPlayerWrapper player = this.$expectedPlayer;
        // Compared outside the try, so a changed player ends the task without logging.
        if (s != player) return;

        try {
            String preferredExt = $format;

            MediaSource source = MediaSourceBuilder.createMediaSource(en.playerState.activity, this.$url, preferredExt, en.playerState.channel, null, null, null, en, 112);

            // Deactivated during the swap and activated again after prepare, the same order
            // openStream uses.
            player.setActive(false);

            ExoPlayerAdapter adapter = en;
            // The requested format is stored as given, not taken from the class of the built
            // source.
            adapter.sourceState.type = $format;

            if (en.playerState.shouldPlayWhenReady()) {
                player.prepareAndPlay(source);
            } else {
                player.prepareOnly(source);
            }

            player.prepare();
            player.setActive(true);
            return;
        } catch (Exception ex) {
            failure = ex;
        }
        Clock.logError(failure, null);

    }

}
