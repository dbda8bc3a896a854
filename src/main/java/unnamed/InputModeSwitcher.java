package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Switches the UI between TV (remote) and touch mode when the user keeps using the other kind of
 * input: three presses, each within two seconds of the last, switch.
 */
public final class InputModeSwitcher {
    public enum Mode {
        ToTv,
        ToTouch
    }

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
    public static final Lazy<State> state = LazyKt.lazy(() -> mode == null ? null : new State(mode == Mode.ToTv ? Mode.ToTouch : Mode.ToTv));

    public static void switchTo(Activity activity, Mode target) {
        mode = target;
        State current = state.getValue();
        if (current != null) {
            current.target = target == Mode.ToTv ? Mode.ToTouch : Mode.ToTv;
            current.count = 0;
        }
        activity.recreate();
    }
}
