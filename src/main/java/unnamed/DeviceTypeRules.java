package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lists the device classification (SwitchTask4 kind 9) checks the device against, and the
 * scoring step it adds each signal with.
 */
public final class DeviceTypeRules {

    /** System features of platforms that run Android apps with a mouse and keyboard (ChromeOS, PC). */
    public static final List<String> KNOWN_FEATURES = Arrays.asList(
            "org.chromium.arc",
            "org.chromium.arc.device_management",
            "com.google.android.play.feature.HPE_EXPERIENCE",
            "android.hardware.type.pc");

    /** Tokens of the build fields (manufacturer, brand, model, product, hardware, device) of such platforms. */
    public static final List<String> POINTER_PLATFORMS = Arrays.asList(
            "chromebook",
            "cheets",
            "bluestacks",
            "windows subsystem");

    /** Home apps (launcher packages) of TV devices. */
    public static final Set<String> TV_HOME_APPS = new HashSet<>(Arrays.asList(
            "com.google.android.leanbacklauncher",
            "com.google.android.tvlauncher",
            "com.google.android.apps.tv.launcherx",
            "com.amazon.tv.launcher",
            "com.android.tv.launcher"));

    /** Pieces of home app names that mark a TV launcher wherever they stand in the name. */
    public static final List<String> TV_HOME_PREFIXES = Arrays.asList(
            "tvlauncher",
            "leanback",
            "launcher.tv",
            "tv.launcher");

    /** Home apps of phones and tablets. */
    public static final Set<String> HANDHELD_HOME_APPS = new HashSet<>(Arrays.asList(
            "com.google.android.apps.nexuslauncher",
            "com.android.launcher3",
            "com.sec.android.app.launcher",
            "com.miui.home",
            "com.huawei.android.launcher",
            "com.oppo.launcher",
            "com.bbk.launcher2"));

    /** Names of built-in input devices of TV boxes (IR receivers, remotes). */
    public static final List<String> BOX_INPUT_TOKENS = Arrays.asList(
            "ir receiver",
            "ir-receiver",
            "remote",
            "cec",
            "aml_keypad",
            "gpio_keys");

    private DeviceTypeRules() {
    }

    /** Adds weight to the score and records why, e.g. "+30 leanback". */
    public static void addReason(Counter2 score, List<String> reasons, int weight, String reason) {
        score.value += weight;
        reasons.add((weight > 0 ? "+" : "") + weight + " " + reason);
    }

    /**
     * The category, score and reasons of a classification. The classification itself (SwitchTask4 kind 9)
     * builds the first commit's CategoryEntry, which its readers (DeviceProfiles, DeviceTypes) take.
     */
    public static final class CategoryEntry {
        public final DeviceCategory category;
        public final int score;
        public final List<String> reasons;

        public CategoryEntry(DeviceCategory category, int score, List<String> reasons) {
            this.category = category;
            this.score = score;
            this.reasons = reasons;
        }

        @Override
        public String toString() {
            return category + " (" + score + ": " + String.join(", ", reasons) + ")";
        }
    }
}
