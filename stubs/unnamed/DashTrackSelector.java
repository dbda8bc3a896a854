// Stand-in for ExoPlayer r1's DefaultDashTrackSelector, which no registry serves.
package unnamed;

import android.content.Context;

public class DashTrackSelector {
    public DashTrackSelector(Context context, int adaptationSetType, boolean filterVideoRepresentations) {
    }
}
