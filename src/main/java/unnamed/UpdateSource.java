package unnamed;

import android.os.Handler;

/**
 * Hands updates to its callback on the main thread (through ChangeNotifier), each with the
 * source's state as it is when the update is delivered.
 */
public final class UpdateSource {
    public interface Callback {
        void onUpdate(Object state, UpdatePayload value);
    }

    public final Callback callback;
    public Object state;

    public UpdateSource(Callback callback, Object state) {
        this.callback = callback;
        this.state = state;
    }

    public final void post(UpdatePayload value) {
        ((Handler) Clock.mainHandler.getValue()).post(new ChangeNotifier(this, value));
    }
}
