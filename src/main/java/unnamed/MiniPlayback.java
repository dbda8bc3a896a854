/*
 * Plays one URL on a SurfaceView. The constructor builds the player and prepares it but does not
 * start it: playWhenReady stays at ExoPlayer's default of false until resume. stop also releases
 * the player, so no call may follow it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** The ExoPlayer of the secondary (small) player: plays one stream URL on its surface. */
public final class MiniPlayback {
    public final SimpleExoPlayer player;

    public MiniPlayback(Context context, SurfaceView surface, String url) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.setVideoSurfaceView(surface);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
    }

    public final void pause() {
        player.setPlayWhenReady(false);
    }

    public final void resume() {
        player.setPlayWhenReady(true);
    }

    public final void stop() {
        player.stop();
        player.release();
    }
}
