package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import studio.daldefen.ottnavigator.R;

/**
 * The parental PIN. A PIN is set when the restricted code (Settings2.ACCESS_CODE) holds one: the
 * code the "Set restricted code" entry stores (CodeEntryHandler 1, which also resets this lock's
 * attempts and lockedUntil and caches the code in current). Each protected level (1: adult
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
    /** The restricted code as last set (CodeEntryHandler 1 replaces it with the entered code); read from its setting until then. */
    public static volatile Logger5 current = new Logger5(() -> Settings2.ACCESS_CODE.get(true));
    /** The restricted-content code as last set (CodeEntryHandler2 replaces it), likewise; and its failed entries. */
    public static volatile Logger5 pinStore = new Logger5(() -> Settings2.analyticsAction.get(true));
    public static volatile long lastAttempt;
    /** When the PIN of level 1 (deadline1) or of the other level (deadline0) was last entered right. */
    public static volatile long deadline0;
    public static volatile long deadline1;
    /**
     * A passed level-2 check as ActionWrapper 2 marks it (pinChecked, pinCheckTime) and the grace
     * time the child-mode exit sets (deadline, CallbackDispatcher4 9). Written only: the lock reads
     * unlockedLevels, which requestPin sets before the wrapped task runs, so they agree.
     */
    public static volatile boolean pinChecked;
    public static volatile long pinCheckTime;
    public static volatile long deadline;

    private PinManager() {
    }

    /**
     * The PINs as the restricted-channel unlock reads them (OptionLabelProvider 12, DispatchLambda
     * 15), each read anew on every getValue. The first commit keeps two codes, each with its own
     * entry, setting, cache and failure count: the restricted code (pin: ACCESS_CODE, CodeEntryHandler)
     * and the restricted-content code (adultPin: analyticsAction, CodeEntryHandler2); the unlock
     * prompt takes either (two slots, unset ones dropped). A PIN's "unlocked" value is the PIN once
     * its level (2 settings, 1 adult) is unlocked in this run, else null. A code not set reads as null.
     */
    public static final kotlin.Lazy<String> pin = new PinValue(Settings2.ACCESS_CODE, 0);
    public static final kotlin.Lazy<String> adultPin = new PinValue(Settings2.analyticsAction, 0);
    public static final kotlin.Lazy<String> unlockedPin = new PinValue(Settings2.ACCESS_CODE, 2);
    public static final kotlin.Lazy<String> unlockedAdultPin = new PinValue(Settings2.analyticsAction, 1);

    private static final class PinValue implements kotlin.Lazy<String> {
        private final Settings2<String> code;
        /** 0: the PIN itself; else the level whose unlock makes the PIN its value. */
        private final int unlockedLevel;

        PinValue(Settings2<String> code, int unlockedLevel) {
            this.code = code;
            this.unlockedLevel = unlockedLevel;
        }

        @Override
        public String getValue() {
            String value = code.get(true);
            if (value == null || value.isEmpty() || (unlockedLevel != 0 && (unlockedLevels & (1 << unlockedLevel)) == 0)) {
                return null;
            }
            return value;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    public static boolean isPinSet() {
        String pin = Settings2.ACCESS_CODE.get(true);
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

    /** Whether the entered PIN is the restricted code. */
    public static boolean check(String entered) {
        return isPinSet() && Settings2.ACCESS_CODE.get(true).equals(entered);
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
                    // The entry is matched by the first commit's TimerPredicate: the right PIN notes
                    // when it was entered (deadline1 for level 1, else deadline0; not for an askAlways
                    // prompt, a guess) and posts the task to the main thread, after the level is open.
                    // Five wrong entries in a row refuse entry for 30 s from the last one.
                    if (System.currentTimeMillis() >= lockedUntil && (Boolean) new TimerPredicate(level, task::invoke,
                            Settings2.ACCESS_CODE.get(true), !askAlways).invoke(input.getText().toString())) {
                        attempts = 0;
                        unlockedLevels |= 1 << level;
                    } else if (++attempts >= 5) {
                        lockedUntil = System.currentTimeMillis() + 30000L;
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
