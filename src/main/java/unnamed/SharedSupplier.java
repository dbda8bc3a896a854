package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;

/**
 * Lazy transfer listener of the stream's data sources (kind 20): the app's shared bandwidth meter,
 * made on the first transfer (see DeferredTransferListener).
 */
public final class SharedSupplier implements Function0 {
    public final int kind;

    public SharedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return DefaultBandwidthMeter.getSingletonInstance(App.instance);
    }
}
