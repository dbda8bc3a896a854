package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event handed to every PlaybackListener (PlaybackListeners.notifyEvent), by kind. Kind 25: an automatic
 * provider update has finished, so screens that show the providers (their status and channel counts) reload
 * them. Other kinds throw.
 */
public final class ZeroBase implements Function1 {
    public final int kind;

    public ZeroBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackListeners.PlaybackListener listener = (PlaybackListeners.PlaybackListener) obj;
        switch (this.kind) {
            case 25:
                listener.onProvidersChanged();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
