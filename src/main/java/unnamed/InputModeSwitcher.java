package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Switches the UI between TV (remote) and touch mode when the user keeps using the other kind of
 * input: RequestRateWindow counts it (three keys within 20 s switch to TV, two touches to touch).
 */
public final class InputModeSwitcher {
    public enum Mode {
        ToTv,
        ToTouch
    }

    /** A twin of the first commit's RequestRateWindow (which MainActivity uses); nothing uses it. */
    public static final class State {
        public Mode target;
        public int count;
        public long lastTime;

        public State(Mode target) {
            this.target = target;
        }

        /**
         * Counts one press at the given elapsed time; true when the switch should happen.
         */
        public boolean register(long time) {
            if (count > 0 && time - lastTime > 2000L) {
                count = 0;
            }
            lastTime = time;
            count++;
            if (count >= 3) {
                count = 0;
                return true;
            }
            return false;
        }
    }

    public static boolean enabled = true;
    /**
     * The mode the UI is in; null until set by the app.
     */
    public static volatile Mode mode;
    /**
     * The first commit's RequestRateWindow of the pending switch (MainActivity's key and touch
     * dispatch read it): its mode is the other mode than the current one; null while no mode is set.
     */
    public static final WindowHolder state = new WindowHolder();

    public static final class WindowHolder implements Lazy<RequestRateWindow> {
        public volatile RequestRateWindow window;

        @Override
        public RequestRateWindow getValue() {
            Mode current = mode;
            if (window == null && current != null) {
                window = new RequestRateWindow(current == Mode.ToTv ? Mode.ToTouch : Mode.ToTv);
            }
            return window;
        }

        @Override
        public boolean isInitialized() {
            return window != null;
        }
    }

    public static void switchTo(Activity activity, Mode target) {
        mode = target;
        state.window = new RequestRateWindow(target == Mode.ToTv ? Mode.ToTouch : Mode.ToTv);
        activity.recreate();
    }
}
