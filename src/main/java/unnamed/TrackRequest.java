package unnamed;

import android.app.Activity;

/** A request from a screen to open the channel of a track. */
public final class TrackRequest {
    public final Activity activity;
    public final MediaTrack2 track;

    public TrackRequest(Activity activity, MediaTrack2 track) {
        this.activity = activity;
        this.track = track;
    }
}
