package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import studio.daldefen.ottnavigator.R;

/**
 * The parental PIN. A PIN is set when the pin setting holds one. Each protected level (1: adult
 * channels and content, 2: settings and other protected actions) stays locked until it is
 * unlocked in this run.
 */
public final class PinManager {
    public static final PinManager INSTANCE = new PinManager();
    /** The holder callers load the manager through. */
    public static final Logger5<PinManager> logger = new Logger5<>(() -> INSTANCE);
    public static final Logger5<PinManager> instance = logger;
    public static final Logger5<PinManager> state = logger;

    /** Levels unlocked in this run, as bits 1 << level. */
    public static volatile int unlockedLevels;
    /** Failed entries and the time until which entry is refused; all reset when the app exits. */
    public static volatile long attempts;
    public static volatile long lockedUntil;
    public static volatile boolean locked;
    /** The last accepted code request; the time a protected action last passed the check; the grace deadline. */
    public static volatile Logger5 current;
    /** The content restriction code last set (see current for the restriction code) and its failed entries. */
    public static volatile Logger5 pinStore;
    public static volatile long lastAttempt;
    /** When the PIN of level 1 (deadline1) or of the other level (deadline0) was last entered right. */
    public static volatile long deadline0;
    public static volatile long deadline1;
    public static volatile boolean pinChecked;
    public static volatile long pinCheckTime;
    public static volatile long deadline;

    private PinManager() {
    }

    /**
     * The PINs as the restricted-channel unlock reads them (OptionLabelProvider 12, DispatchLambda
     * 15), each read anew on every getValue. This copy keeps one PIN (the pin setting), so the
     * settings PIN (pin) and the adult PIN (adultPin) are the same; a PIN's "unlocked" value is
     * the PIN once its level (2 settings, 1 adult) is unlocked in this run, else null. No PIN set
     * reads as null.
     */
    public static final kotlin.Lazy<String> pin = new PinValue(0);
    public static final kotlin.Lazy<String> adultPin = new PinValue(0);
    public static final kotlin.Lazy<String> unlockedPin = new PinValue(2);
    public static final kotlin.Lazy<String> unlockedAdultPin = new PinValue(1);

    private static final class PinValue implements kotlin.Lazy<String> {
        /** 0: the PIN itself; else the level whose unlock makes the PIN its value. */
        private final int unlockedLevel;

        PinValue(int unlockedLevel) {
            this.unlockedLevel = unlockedLevel;
        }

        @Override
        public String getValue() {
            if (!isPinSet() || (unlockedLevel != 0 && (unlockedLevels & (1 << unlockedLevel)) == 0)) {
                return null;
            }
            return Settings2.pinSetting.get(true);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    public static boolean isPinSet() {
        String pin = Settings2.pinSetting.get(true);
        return pin != null && !pin.isEmpty();
    }

    /** With no PIN every level is open. */
    public static boolean isUnlocked(int level) {
        return !isPinSet() || (unlockedLevels & (1 << level)) != 0;
    }

    /** Whether the lock of the level is in force. */
    public static boolean isEnabled(int level) {
        return !isUnlocked(level);
    }

    public static boolean isProtected(int level) {
        return isEnabled(level);
    }

    public static boolean isRequired(int level) {
        return isEnabled(level);
    }

    /** Level 2 (settings and other protected actions), the level the no-argument forms check. */
    public static boolean isUnlocked() {
        return isUnlocked(2);
    }

    public static boolean isLocked() {
        return !isUnlocked();
    }

    /** Whether the entered PIN is the one the pin setting holds. */
    public static boolean check(String entered) {
        return isPinSet() && Settings2.pinSetting.get(true).equals(entered);
    }

    /**
     * Runs the task once the level is open: at once when no PIN is set or the level is unlocked in
     * this run (unless askAlways), else after the right PIN is entered, which unlocks the level.
     */
    public static void requestPin(Activity activity, int level, boolean askAlways, kotlin.jvm.functions.Function0<?> task) {
        if (!isPinSet() || (!askAlways && isUnlocked(level))) {
            task.invoke();
            return;
        }
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pin_prompt_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (System.currentTimeMillis() >= lockedUntil && check(input.getText().toString())) {
                        attempts = 0;
                        unlockedLevels |= 1 << level;
                        task.invoke();
                    } else {
                        attempts++;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The level-taking form. */
    public static void requestPin(int level, kotlin.jvm.functions.Function0<?> task, Activity activity) {
        requestPin(activity, level, false, task);
    }

    /** The form without a level checks level 1 (adult channels and content). */
    public static void requestPin(kotlin.jvm.functions.Function0<?> task, Activity activity) {
        requestPin(activity, 1, false, task);
    }
}
