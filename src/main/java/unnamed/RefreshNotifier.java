package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event handed to every PlaybackListener: the providers changed, so screens reload what they
 * show. Sent when a provider's reload made it active (with its reloader), and with kind 4 when
 * restored settings wait for a restart.
 */
public final class RefreshNotifier implements Function1<PlaybackListeners.PlaybackListener, Unit> {
    public final ProviderReloader reloader;
    public final int kind;

    public RefreshNotifier(ProviderReloader reloader) {
        this.reloader = reloader;
        this.kind = 0;
    }

    public RefreshNotifier(int kind) {
        this.reloader = null;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(PlaybackListeners.PlaybackListener listener) {
        listener.onProvidersChanged();
        return Unit.INSTANCE;
    }
}
