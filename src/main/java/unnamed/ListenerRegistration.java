package unnamed;

import com.google.android.gms.common.Feature;

/** How a play-services listener is registered: its holder, the features the call needs, and the method key. */
public class ListenerRegistration {
    public final LazyHolder listenerHolder;
    public final Feature[] features;
    public final int methodKey;

    public ListenerRegistration(LazyHolder listenerHolder, Feature[] features, int methodKey) {
        this.listenerHolder = listenerHolder;
        this.features = features;
        this.methodKey = methodKey;
    }
}
