package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The tables the device classification reads (which system features, build names, home apps and
 * input devices speak for a pointer platform, a TV or a handheld) and the step that scores one
 * signal.
 */
public final class DeviceTypeRules {
    /** System features of desktop-like platforms that run Android apps with a mouse. */
    public static final List<String> KNOWN_FEATURES = Arrays.asList("org.chromium.arc", "org.chromium.arc.device_management", "android.hardware.type.pc");

    /** Words in the lower-cased build fields that name such a platform. */
    public static final List<String> POINTER_PLATFORMS = Arrays.asList("cheets", "chromebook", "bluestacks", "subsystem for android");

    /** Launcher packages of TV devices. */
    public static final List<String> TV_HOME_APPS = Arrays.asList("com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx", "com.google.android.leanbacklauncher", "com.amazon.tv.launcher");

    /** Parts of launcher package names that mark a TV launcher. */
    public static final List<String> TV_HOME_PREFIXES = Arrays.asList("tvlauncher", "leanback", ".tv.launcher", "launcher.tv", "atvlauncher");

    /** Launcher packages of phones and tablets. */
    public static final List<String> HANDHELD_HOME_APPS = Arrays.asList("com.google.android.apps.nexuslauncher", "com.android.launcher3", "com.sec.android.app.launcher", "com.miui.home", "com.huawei.android.launcher", "net.oneplus.launcher");

    /** Words in the lower-cased names of built-in input devices of TV boxes (remotes, CEC). */
    public static final List<String> BOX_INPUT_TOKENS = Arrays.asList("remote", "cec", "ir_keypad", "amlogic", "rockchip", "realtek");

    /** Adds points to the score and the reason to the list of reasons. */
    public static void addReason(Counter2 counter, List<String> reasons, int points, String reason) {
        counter.value += points;
        reasons.add(reason);
    }
}
