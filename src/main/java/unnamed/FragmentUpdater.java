package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event handed to every PlaybackListener when a provider's reload left it inactive (kind 1):
 * its channels are gone, so screens reload the providers and channels they show.
 */
public final class FragmentUpdater implements Function1<PlaybackListeners.PlaybackListener, Unit> {
    public final int kind;
    public final ProviderReloader reloader;

    public FragmentUpdater(int kind, ProviderReloader reloader) {
        this.kind = kind;
        this.reloader = reloader;
    }

    @Override
    public final Unit invoke(PlaybackListeners.PlaybackListener listener) {
        switch (this.kind) {
            case 1:
                listener.onProvidersChanged();
                listener.onChannelsChanged();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
