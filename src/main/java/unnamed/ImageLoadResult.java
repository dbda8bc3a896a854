package unnamed;

import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;

/**
 * The result of an image request in this copy of coil (the served coil's ImageResult has a
 * constructor Java can't call): the drawable, if any, and the request that produced it.
 */
public abstract class ImageLoadResult {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getSource();
}
