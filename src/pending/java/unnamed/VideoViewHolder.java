package unnamed;

import android.view.View;

public final class VideoViewHolder extends CurveRegistry {
    /**
     * Passes the item view unchanged to CurveRegistry.
     */
    public VideoViewHolder(final View view) {
        super(view);
    }
}
