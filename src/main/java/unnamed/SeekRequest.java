package unnamed;

import com.google.android.gms.cast.MediaSeekOptions;

/**
 * A seek on the cast device: the position in milliseconds, and whether it goes to the live edge
 * instead (play-services' MediaSeekOptions, which toOptions builds).
 */
public final class SeekRequest {
    public final long position;
    public final boolean seekToInfinite;

    public SeekRequest(long position, boolean seekToInfinite) {
        this.position = position;
        this.seekToInfinite = seekToInfinite;
    }

    public MediaSeekOptions toOptions() {
        return new MediaSeekOptions.Builder().setPosition(position).setIsSeekToInfinite(seekToInfinite).build();
    }
}
