/*
 * Swaps a freshly created VLC media player in for a stream on behalf of a VlcPlayer. invoke stops
 * and releases the old player, then checks under owner.lock that its generation still matches
 * owner.requestCounter. If a newer request has arrived, the task releases the new player and
 * returns. Otherwise it installs the new player, gives it a Media for mrl with user-agent and
 * network-caching options, starts playback and sets the volume.
 */
package unnamed;

import kotlin.Unit;
import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class PlayerSwapTask implements Function0 {
    public final MediaPlayer oldPlayer;
    public final VlcPlayer owner;
    public final MediaPlayer newPlayer;
    public final LibVLC libVlc;
    public final String mrl;
    public final int generation;

    public PlayerSwapTask(MediaPlayer oldPlayer, VlcPlayer owner, MediaPlayer newPlayer, LibVLC libVlc, String mrl, int generation) {
        this.oldPlayer = oldPlayer;
        this.owner = owner;
        this.newPlayer = newPlayer;
        this.libVlc = libVlc;
        this.mrl = mrl;
        this.generation = generation;
    }

    @Override
    public final Object invoke() {
        MediaPlayer oldPlayer = this.oldPlayer;
        VlcPlayer owner = this.owner;
        MediaPlayer newPlayer = this.newPlayer;
        LibVLC libVlc = this.libVlc;
        String mrl = this.mrl;
        int generation = this.generation;

        // The old player is stopped and released before the generation check, so it goes even when
        // this task turns out to be stale.
        if (oldPlayer != null) {
            oldPlayer.stop();
        }
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        boolean replaceMediaPlayer;
        // The comparison and the assignment happen together under owner.lock, so no other code
        // holding that lock can come between them.
        synchronized (owner.lock) {
            boolean current;
            if (generation == owner.requestCounter.get()) {
                current = true;
            } else {
                current = false;
            }
            replaceMediaPlayer = current;
            if (replaceMediaPlayer) {
                owner.mediaPlayer = newPlayer;
            }
        }
        if (!replaceMediaPlayer) {
            newPlayer.release();
            return Unit.INSTANCE;
        }

        Media newMedia = new Media(libVlc, Uri.parse(mrl));
        String userAgent = owner.userAgent;
        if (userAgent != null) {
            newMedia.addOption(":http-user-agent=".concat(userAgent));
        }

        int[] bufferSizes = MediaUtil.bucketSizes;
        // The network-caching value is derived by MediaUtil.computeBufferSize from the shared
        // bandwidth meter's current bitrate estimate.
        int bufferSize = MediaUtil.computeBufferSize(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.getSingletonInstance(studio.daldefen.ottnavigator.App.appContext).getBitrateEstimate());
        StringBuilder sb = new StringBuilder();
        sb.append(":network-caching=");

        sb.append(bufferSize);
        newMedia.addOption(sb.toString());
        newPlayer.setMedia(newMedia);
        // The local Media reference is released once setMedia has handed it to the player.
        newMedia.release();
        newPlayer.play();

        int volume = 100;
        boolean enabled = Settings.volumeOverride.get(true);

        if (enabled) {
            AppState2.INSTANCE.getClass();
            AppState2.settings.getClass();

            String key = "121";

            // With the override on, the volume is read from the stored setting under key "121" and
            // defaults to 100; otherwise it stays 100.
            volume = AppSettings.getInt(key, 100);
        }
        newPlayer.setVolume(volume);
        return Unit.INSTANCE;
    }
}
