package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event handed to every PlaybackListener (PlaybackListeners.notifyEvent). Kind 0: a bit of the
 * app's state word changed (a start-up check failed, a load finished); kind 10: this start runs
 * within 10 s of the install time (AppInitializer2 kind 0), the first start; kind 12: the start-up
 * sequence is done and its delayed work is scheduled.
 */
public final class ChangeEvent implements Function1 {
    public final int kind;

    public ChangeEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackListeners.PlaybackListener listener = (PlaybackListeners.PlaybackListener) obj;
        switch (this.kind) {
            case 0:
                listener.onStateChanged();
                return Unit.INSTANCE;
            case 10:
                listener.onFirstStart();
                return Unit.INSTANCE;
            case 12:
                listener.onStarted();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
