/*
 * Builds DASH renderers for a PlayerCore by starting one manifest load through a ManifestHandler
 * on the looper of the player's main handler. The handler takes over once the manifest arrives,
 * and cancel marks that handler so its later callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class DashMediaSourceFactory implements RendererBuilder {
    public final Context context;
    public ManifestHandler loaderHelper;
    public final String uri;
    public final String userAgent;

    public DashMediaSourceFactory(Context context, String userAgent, String uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override // unnamed.RendererBuilder
    public final void buildRenderers(PlayerCore playerViewHost) {
        ManifestHandler handler = new ManifestHandler(this.context, this.userAgent, this.uri, playerViewHost);
        Looper looper = playerViewHost.mainHandler.getLooper();
        handler.loader.singleLoad(looper, handler);
        // Kept so cancel can reach the handler in flight; a second buildRenderers call replaces it
        // without flagging the first.
        this.loaderHelper = handler;
    }

    @Override // unnamed.RendererBuilder
    public final void cancel() {
        // Flagging the handler, rather than stopping the load, is what silences late results;
        // clearing the field makes a repeated cancel do nothing.
        if (this.loaderHelper != null) {
            this.loaderHelper.cancelled = true;
        }
        this.loaderHelper = null;
    }
}
