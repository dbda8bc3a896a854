/*
 * Builds the process-wide ImageLoader on first request under double-checked locking and reuses it
 * on later calls.
 */
package unnamed;

import coil.request.ImageRequest;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import android.content.Context;

/**
 * Holds one lazily created ImageLoader for the whole process.
 */
public final class ImageLoaderHolder {

    public static ImageLoader imageLoader;

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    public static final ImageLoader get(Context context) {
        ImageLoader loader = imageLoader;
        if (loader == null) {
            synchronized (instance) {
                // The second read inside the lock stops two threads that both saw null from each
                // building a loader.
                loader = imageLoader;
                if (loader == null) {
                    Context appContext = context.getApplicationContext();
                    ImageLoaderFactory provider = null;
                    // An Application that implements ImageLoaderFactory supplies the loader
                    // itself; otherwise a default one is built from the passed context.
                    if (appContext instanceof ImageLoaderFactory) {
                        provider = (ImageLoaderFactory) appContext;
                    }
                    if (provider != null) {
                        loader = provider.newImageLoader();
                    } else {
                        loader = new ImageLoader.Builder(context).build();
                    }
                    imageLoader = loader;
                }
            }
        }
        return loader;
    }
}
