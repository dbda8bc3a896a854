/*
 * Builds renderers for a PlayerCore. It creates a LoaderCallback, starts its playlist fetch with
 * the looper of the player's main handler, and keeps the callback. cancel flags that loader so its
 * callbacks are ignored, then drops the reference.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class LoaderHandle implements RendererBuilder {
    public final Context context;
    public final String namespace;
    public final String appId;
    public LoaderCallback loader;

    public LoaderHandle(Context context, String namespace, String appId) {
        this.context = context;
        this.namespace = namespace;
        this.appId = appId;
    }

    @Override
    public final void buildRenderers(PlayerCore source) {
        LoaderCallback loader = new LoaderCallback(context, namespace, appId, source);
        Looper looper = source.mainHandler.getLooper();
        loader.source.load(looper, loader);
        this.loader = loader;
    }

    @Override
    public final void cancel() {
        if (loader != null) {
            loader.cancelled = true;
        }
        loader = null;
    }
}
