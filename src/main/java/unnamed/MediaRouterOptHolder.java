/*
 * Pairs a MediaRouterOptOwner with a LooperHandler created on the main looper, and logs under the
 * MediaRouterOPTListener tag.
 */
package unnamed;

import android.os.Looper;

public final class MediaRouterOptHolder {
    public static final TagLogger LOGGER = new TagLogger("MediaRouterOPTListener");

    public final MediaRouterOptOwner owner; public final LooperHandler handler;

    public MediaRouterOptHolder(MediaRouterOptOwner owner) {
        this.owner = owner;
        this.handler = new LooperHandler(Looper.getMainLooper());
    }
}
