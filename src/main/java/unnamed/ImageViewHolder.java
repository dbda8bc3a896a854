/*
 * Drawable sink that also exposes the ImageView it draws into.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageViewHolder extends DrawableSink {

    public ImageView getImageView();
}
