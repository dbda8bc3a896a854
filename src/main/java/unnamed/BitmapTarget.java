package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Where CastPlaybackTimeline shows a loaded bitmap: the image view, and a placeholder view hidden once it is shown. */
public final class BitmapTarget {
    public ImageView imageView;
    public View placeholder;
}
