// Stand-in for ExoPlayer r1's DefaultSmoothStreamingTrackSelector, which no registry serves.
package unnamed;

import android.content.Context;

public class StreamTrackSelector {
    public StreamTrackSelector(Context context, int streamElementType, boolean filterVideoRepresentations) {
    }
}
