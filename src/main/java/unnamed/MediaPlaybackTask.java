/*
 * Plays a URL on a libVLC MediaPlayer for one request. It stops the player, builds a Media with
 * user-agent and network-caching options, sets it, starts playback and then applies mute or
 * volume. The request id is checked against the controller's counter first, so a task that no
 * longer matches the current request does nothing.
 */
package unnamed;

import kotlin.Unit;

import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class MediaPlaybackTask implements Function0 {
    public final int requestId;

    public final VlcPlayer controller;

    public final MediaPlayer mediaPlayer;

    public final LibVLC libVlc;

    public final String url;

    public final String userAgent;

    public final int networkCaching;

    public final int volume;

    public MediaPlaybackTask(int requestId, VlcPlayer controller, MediaPlayer mediaPlayer, LibVLC libVlc, String url, String userAgent, int networkCaching, int volume) {
        super();
        this.requestId = requestId;
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
        this.libVlc = libVlc;
        this.url = url;
        this.userAgent = userAgent;
        this.networkCaching = networkCaching;
        this.volume = volume;
    }

    @Override 
    public final Object invoke() {
        if (this.requestId != this.controller.requestCounter.get()) return Unit.INSTANCE;
        this.mediaPlayer.stop();
        Media media = new Media(this.libVlc, Uri.parse(this.url));
        media.addOption(":http-user-agent=".concat(this.userAgent));
        media.addOption(":network-caching=" + this.networkCaching);
        this.mediaPlayer.setMedia(media);
        // Released only after setMedia has handed the media to the player.
        media.release();
        this.mediaPlayer.play();
        if (this.controller.muted) {
            this.mediaPlayer.setVolume(0);
        } else {
            // Mute forces volume 0; a volume of 0 or less leaves the player's current volume
            // unchanged.
            if (this.volume > 0) {
                this.mediaPlayer.setVolume(this.volume);
            }
        }
        return Unit.INSTANCE;
    }
}
