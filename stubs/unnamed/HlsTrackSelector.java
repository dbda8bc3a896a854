// Stand-in for ExoPlayer r1's DefaultHlsTrackSelector, which no registry serves.
package unnamed;

import android.content.Context;

public class HlsTrackSelector {
    public HlsTrackSelector(Context context, int type) {
    }
}
