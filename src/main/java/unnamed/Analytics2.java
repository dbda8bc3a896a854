package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Which screen the app shows (setScreenState, from the activity callbacks), a batch counter that
 * SwitchTask4 drains (pending, under lock; draining while a drain runs), and small helpers of the
 * settings pages.
 */
public final class Analytics2 {
    public static final Analytics2 instance = new Analytics2();
    public static final Object lock = new Object();

    /** Set once the first settings screen has come up. */
    public static boolean started;
    public static volatile int screenState;
    public static int pending;
    public static boolean draining;
    public static Dispatcher dispatcher;

    /** Handles a batch of count requests taken at once. */
    public interface Dispatcher {
        void process(int count);
    }

    private Analytics2() {
    }

    public static void setScreenState(int state) {
        screenState = state;
    }

    public static void g(int state) {
        setScreenState(state);
    }

    /** The node an item stands for now; null when it is gone. */
    public static ChapterNode matches(ItemState item) {
        return CategoryManager.resolveItem(item);
    }

    /** Lets the user edit a text setting, prefilled with its value. */
    public static void open(Activity activity, Settings2<String> setting) {
        TextInputDialog dialog = new TextInputDialog(setting.name, false, null, null, 14);
        TextInputDialog.setText(dialog, setting.getValue(true), 0);
        dialog.show(activity, null, value -> {
            setting.set(value);
            return Unit.INSTANCE;
        });
    }

    public static void reportSetting(Activity activity, Settings2<String> setting) {
        open(activity, setting);
    }
}
