/*
 * Classifies the running device as phone, tablet or TV and decides whether the TV interface is
 * used. getDeviceInfo probes the platform into a DeviceSignals snapshot, guarding each probe so
 * that a failing service blanks only its own field. Logger5 holders, read through getValue(),
 * supply that snapshot, a default LegacyDeviceInfo, a screen-mode CategoryEntry and a TV flag.
 * resolveMode combines them with the preference override and the build flags through
 * DeviceTypes.resolve and caches the result per preference value. resolveModeOverride lets the TV
 * flag, a mode-override string or a nonzero ipDefaults setting take precedence.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.App;

public final class DeviceProfiles {

    /**
     * Holds the DeviceSignals snapshot built by getDeviceInfo; hasInternalTouchInput reads its
     * inputs.
     */
    public static final Logger5 deviceInfo$delegate = new Logger5(() -> getDeviceInfo());
    /**
     * Same holder object as deviceInfo$delegate, so both names give one value rather than two
     * snapshots.
     */
    public static final Logger5 deviceInfo = deviceInfo$delegate;
    /**
     * Yields the LegacyDeviceInfo that getDefaultConfig returns and resolveMode passes to
     * DeviceTypes.resolve.
     */
    public static final Logger5 bootstrapConfig$delegate = new Logger5(new ValueSupplier(6));
    /**
     * Yields the CategoryEntry that resolveMode and useTvInterface use as the screen mode.
     */
    public static final Logger5 screenModeConfig$delegate = new Logger5(new SwitchTask4(9));
    /**
     * Yields the Boolean behind isTvFlagEnabled; when it is true, resolveModeOverride and
     * useTvInterface ignore every other input.
     */
    public static final Logger5 tvFlag$delegate = new Logger5(new ArrayFactory(11));
    /**
     * Cache for resolveMode: the preference DeviceType it was computed for, paired with the
     * result. It is volatile and replaced as a whole new pair, so readers see a matching key and
     * value.
     */
    public static volatile Pair3<? extends DeviceType, DeviceTypeFlags> cachedMode;
    public static final Logger5 sharedState$delegate = new Logger5(new ValueSupplier(9));

    /**
     * Legacy classification as DeviceTypeFlags, assigned in the static block, which runs before
     * any method of the class can be called.
     */
    public static final Logger5 legacyMode;
    /** The profile of the running user (DeviceProfile.Info), read once. */
    public static final Logger5 current = new Logger5(DeviceProfile::read);

    /**
     * Probes the device in a fixed sequence and returns one DeviceSignals. Most probes sit in
     * their own try/catch that logs through Clock.logError and substitutes false, 0, null or an
     * empty list, so one failure does not abort the snapshot. App.appContext must be set
     * beforehand, because it is dereferenced without a guard.
     */
    public static final DeviceSignals getDeviceInfo() {
        SystemClock.elapsedRealtime();
        Context context = App.appContext;
        if (context == null) {
            context = null;
        }
        List emptyList = EmptyCollections.list;
        PackageManager packageManager = context.getPackageManager();
        // Feature names to test; only those the PackageManager reports as present reach the set
        // passed to DeviceSignals.
        String[] strArr = new String[]{"android.software.leanback", "android.hardware.type.television", "amazon.hardware.fire_tv", "android.hardware.hdmi.cec", "org.chromium.arc", "android.hardware.type.pc", "android.hardware.touchscreen", "android.hardware.telephony", "android.hardware.ethernet", "android.hardware.camera", "android.hardware.camera.front", "android.hardware.camera.any", "android.hardware.location.gps", "android.hardware.vr.headtracking", "android.hardware.vr.high_performance", "android.software.vr.mode", "android.software.xr.api.spatial", "android.software.xr.api.openxr", "android.software.xr.immersive", "com.google.android.play.feature.HPE_EXPERIENCE"};
        Iterable iterable = Arrays.asList(Arrays.copyOf(strArr, strArr.length));

        List arrayList = new ArrayList();
        for (Object next : iterable) {
            String str = (String) next;
            boolean z = false;
            boolean hasSystemFeature = false;
            try {
                hasSystemFeature = packageManager.hasSystemFeature(str);
            } catch (Exception e) {
                // A feature check that throws is logged and counted as absent, not rethrown.
                Clock.logError(e, null);
            }
            if (hasSystemFeature) {
                z = true;
            }
            if (z) {
                arrayList.add(next);
            }
        }
        Set utilsFeatureCandidates = CollectionUtils.toSet(arrayList);

        boolean isTelevisionMode;
        try {
            Object uiService = context.getSystemService("uimode");
            UiModeManager uiModeManager = uiService instanceof UiModeManager ? (UiModeManager) uiService : null;
            // 4 = television UI mode
            isTelevisionMode = uiModeManager != null && uiModeManager.getCurrentModeType() == 4;
        } catch (Exception e1) {
            Clock.logError(e1, null);
            isTelevisionMode = false;
        }
        List<InputDeviceInfo> arrayList2;
        try {
            InputManager inputManager = (InputManager) context.getSystemService("input");
            int[] inputDeviceIds = inputManager.getInputDeviceIds();
            Iterable list = ArrayUtils.toIntList(inputDeviceIds);
            List list2 = new ArrayList();

            for (Object next2 : (Iterable<Integer>) list) {
                int i2 = ((Number) next2).intValue();
                // Ids are fetched first and each device is looked up separately; a device that has
                // gone in between comes back null and is skipped.
                InputDevice inputDevice = inputManager.getInputDevice(i2);
                if (inputDevice != null) {
                    list2.add(inputDevice);
                }
            }
            Iterable iterable2 = (Iterable) list2;
            Collection arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
            for (Object next3 : iterable2) {
                InputDevice inputDevice2 = (InputDevice) next3;
                String str2 = "";
                String name = inputDevice2.getName();
                if (name != null) {
                    str2 = name;
                }
                // A null name becomes empty; isExternal is asked only on API 29 and above, and is
                // recorded as null otherwise.
                arrayList3.add(new InputDeviceInfo(str2, inputDevice2.getSources(), inputDevice2.isVirtual(), Build.VERSION.SDK_INT >= 29 ? Boolean.valueOf(inputDevice2.isExternal()) : null));
            }
            arrayList2 = (List) arrayList3;
        } catch (Exception e3) {
            Clock.logError(e3, null);
            // Any failure drops all input devices, leaving an empty list rather than a partial
            // one.
            arrayList2 = emptyList;
        }
        boolean z2;
        try {
            Object sensorService = context.getSystemService("sensor");
            SensorManager sensorManager = sensorService instanceof SensorManager ? (SensorManager) sensorService : null;
            // Type 1 is Sensor.TYPE_ACCELEROMETER; the result is true only if at least one is
            // listed, and false when the service or the list is missing.
            List<Sensor> sensorList = sensorManager == null ? null : sensorManager.getSensorList(1);
            z2 = !(sensorList == null || sensorList.isEmpty());
        } catch (Exception e4) {
            Clock.logError(e4, null);
            z2 = false;
        }

        TelephonyManager telephonyManager;
        try {
            Object phoneService = context.getSystemService("phone");
            telephonyManager = phoneService instanceof TelephonyManager ? (TelephonyManager) phoneService : null;
        } catch (Exception e5) {
            Clock.logError(e5, null);
            telephonyManager = null;
        }
        int i3;
        try {
            // The phone type falls back to 0 (TelephonyManager.PHONE_TYPE_NONE) when there is no
            // TelephonyManager or the call fails.
            i3 = telephonyManager != null ? telephonyManager.getPhoneType() : 0;
        } catch (Exception e6) {
            Clock.logError(e6, null);
            i3 = 0;
        }

        boolean voiceCapable;
        try {
            // Voice capability is queried only on API 22 and above; older versions report false.
            voiceCapable = Build.VERSION.SDK_INT >= 22 && telephonyManager != null && telephonyManager.isVoiceCapable();
        } catch (Exception e7) {
            Clock.logError(e7, null);
            voiceCapable = false;
        }

        Configuration configuration = context.getResources().getConfiguration();
        String homePackage;
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only the default HOME activity
            // resolves, and its package becomes homePackage.
            ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 65536);
            homePackage = resolveActivity == null || resolveActivity.activityInfo == null ? null : resolveActivity.activityInfo.packageName;
            // A result in the "android" package is recorded as no home package.
            if (ObjectUtils.areEqual(homePackage, "android")) {
                homePackage = null;
            }
        } catch (Exception e8) {
            Clock.logError(e8, null);
            homePackage = null;
        }

        List<Float> displayRefreshRateCandidates = emptyList;
        try {
            // Refresh rates come from the supported modes of display 0 on API 23 and above; older
            // versions, a missing display or any failure leave the list empty.
            if (Build.VERSION.SDK_INT >= 23) {
                Object displayService = context.getSystemService("display");
                DisplayManager displayManager = displayService instanceof DisplayManager ? (DisplayManager) displayService : null;
                Display primaryDisplay = displayManager == null ? null : displayManager.getDisplay(0);
                if (primaryDisplay != null) {
                    Display.Mode[] modes = primaryDisplay.getSupportedModes();
                    if (modes != null) {
                        Collection arrayList4 = new ArrayList(modes.length);

                        for (Display.Mode mode : modes) {
                            arrayList4.add(Float.valueOf(mode.getRefreshRate()));
                        }
                        displayRefreshRateCandidates = CollectionUtils.toList((List) arrayList4);
                    }
                }
            }
        } catch (Exception e9) {
            Clock.logError(e9, null);
        }

        int sdkInt = Build.VERSION.SDK_INT;
        int i4 = configuration.screenLayout;
        // Masking with 15 (Configuration.SCREENLAYOUT_SIZE_MASK) keeps only the screen-size bits;
        // a large screen, for example, gives 3.
        int size = i4 & 15;
        int i5 = configuration.smallestScreenWidthDp;
        String manufacturer = Build.MANUFACTURER;
        // Build fields can be null, and each is replaced by an empty string, so these identity
        // fields are never null in DeviceSignals.
        if (manufacturer == null) {
            manufacturer = "";
        }
        String str3 = manufacturer;
        String str4 = Build.BRAND;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = str4;
        String str6 = Build.MODEL;
        if (str6 == null) {
            str6 = "";
        }
        String str7 = str6;
        String str8 = Build.PRODUCT;
        if (str8 == null) {
            str8 = "";
        }
        String str9 = str8;
        String str10 = Build.HARDWARE;
        if (str10 == null) {
            str10 = "";
        }
        String str11 = str10;
        String str12 = Build.DEVICE;
        if (str12 == null) {
            str12 = "";
        }
        DeviceSignals deviceSignals = new DeviceSignals(sdkInt, isTelevisionMode, utilsFeatureCandidates, arrayList2, z2, i3, voiceCapable, size, i5, str3, str5, str7, str9, str11, str12, homePackage, displayRefreshRateCandidates);
        SystemClock.elapsedRealtime();
        return deviceSignals;
    }

    // True when a non-virtual touchscreen input device is attached.
    public static final boolean hasInternalTouchInput() {
        Iterable<InputDeviceInfo> inputs = ((DeviceSignals) deviceInfo$delegate.getValue()).inputs;
        // For an empty collection the instanceof check skips the loop and returns false at once;
        // other iterables are walked.
        if (!(inputs instanceof Collection) || !((Collection) inputs).isEmpty()) {
            for (InputDeviceInfo inputDeviceInfo : inputs) {
                if (inputDeviceInfo.virtual) {
                    continue;
                }
                // SOURCE_TOUCHSCREEN is 4098 (0x1002), so every one of its bits must be set:
                // sources 0x1103 match, while 0x0002 alone does not.
                if ((inputDeviceInfo.sources & InputDevice.SOURCE_TOUCHSCREEN) == 4098) {
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Returns the LegacyDeviceInfo from bootstrapConfig$delegate, cast without a check.
     */
    public static final LegacyDeviceInfo getDefaultConfig() {
        return (LegacyDeviceInfo) bootstrapConfig$delegate.getValue();
    }

    /**
     * Reads the device-type override preference, where null or empty means no override and gives
     * null. Otherwise it returns the first DeviceType in DeviceType.all whose key equals the
     * string, or null when none matches, so an unknown key acts like no override.
     */
    public static final DeviceType deviceTypeFromPrefs() {
        String c = SettingsDefaults2.deviceTypeOverride.stringValue();
        if (c != null) {
            if (!(c.length() > 0)) {
                c = null;
            }
        }
        String str = c;
        if (str == null) {
            return null;
        }

        Object obj2 = null;
        Iterator it = DeviceType.all.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((DeviceType) next).key.equals(str)) {
                obj2 = next;
                break;
            }
        }
        return (DeviceType) obj2;
    }

    public static final boolean isTvFlagEnabled() {
        return ((Boolean) tvFlag$delegate.getValue()).booleanValue();
    }

    /**
     * Returns the cached flags when cachedMode was computed for the same preference DeviceType,
     * compared by identity; otherwise it resolves again and replaces the cache. Example: the
     * preference changes from null to Tv, the pair's first no longer matches, and the flags are
     * recomputed. The other resolve inputs are not part of the key.
     */
    public static final DeviceTypeFlags resolveMode() {
        DeviceType deviceTypeFromPrefs = deviceTypeFromPrefs();
        Pair3 pair2 = cachedMode;
        if (pair2 != null && pair2.first == deviceTypeFromPrefs) {
            return (DeviceTypeFlags) pair2.second;
        }
        LegacyDeviceInfo defaultConfig = getDefaultConfig();
        CategoryEntry resolveScreenMode = (CategoryEntry) screenModeConfig$delegate.getValue();
        boolean isTvFlagEnabled = isTvFlagEnabled();
        // The build flags are passed negated: a TV build passes false as the fifth argument, and a
        // mobile build passes false as the sixth.
        DeviceTypeFlags a2 = DeviceTypes.resolve(defaultConfig, resolveScreenMode, deviceTypeFromPrefs, isTvFlagEnabled, !AppEnv.tvBuild, !AppEnv.mobileBuild);
        cachedMode = new Pair3(deviceTypeFromPrefs, a2);
        return a2;
    }

    /**
     * Chooses the flags in priority order. A set TV flag gives the legacy flags. With no override
     * string, a nonzero ipDefaults gives legacy and otherwise resolveMode decides. An override
     * string is parsed once and cached in CachedModes.lastOverride, keyed by the string itself.
     */
    public static final DeviceTypeFlags resolveModeOverride() {
        if (isTvFlagEnabled()) {
            return (DeviceTypeFlags) legacyMode.getValue();
        }
        String c = SettingsDefaults2.modeOverride.stringValue();
        if (c == null) {
            if (SettingsDefaults2.ipDefaults.intValue() != 0) {
                return (DeviceTypeFlags) legacyMode.getValue();
            }
            return resolveMode();
        }
        // lastOverride is read without a null check, so it must always hold a pair; a matching
        // string reuses the cached result, even a null one.
        Pair3 lastOverride = CachedModes.lastOverride;
        DeviceTypeFlags cachedOverride = null;
        if (ObjectUtils.areEqual(lastOverride.first, c)) {
            cachedOverride = (DeviceTypeFlags) lastOverride.second;
        } else {
            // Format: "legacy:" followed by comma-separated mode flags
            if (StringExt.startsWith(c, "legacy:", false)) {
                String flagsPart = StringUtils.removePrefix(c, "legacy:");
                char[] separators = new char[]{','};
                // Example: "legacy:phone,tablet" splits into phone and tablet, giving type Phone
                // with both the phone and tablet flags set.
                Iterable parts = StringUtils.split(flagsPart, separators, 0, 6);
                Set flags = CollectionUtils.toSet((Iterable) parts);
                boolean shouldForcePhoneMode = flags.contains("phone");
                boolean shouldForceTabletMode = flags.contains("tablet");
                boolean shouldForceTvMode = flags.contains("");
                DeviceType deviceType;
                // Precedence is phone, then the TV flag, then tablet; with none of them present
                // the type defaults to Tv.
                if (shouldForcePhoneMode) {
                    deviceType = DeviceType.Phone;
                } else {
                    if (shouldForceTvMode) {
                        deviceType = DeviceType.Tv;
                    } else if (shouldForceTabletMode) {
                        deviceType = DeviceType.Tablet;
                    } else {
                        deviceType = DeviceType.Tv;
                    }
                }
                cachedOverride = new DeviceTypeFlags(shouldForcePhoneMode, shouldForceTabletMode, shouldForceTvMode, deviceType);
            }
            // Strings without the "legacy:" prefix are cached with a null result, so later calls
            // skip parsing and fall through to resolveMode.
            CachedModes.lastOverride = new Pair3(c, cachedOverride);
        }
        return cachedOverride == null ? resolveMode() : cachedOverride;
    }

    /**
     * While the TV flag is set, the TV interface is never used. Otherwise any non-mobile build
     * uses it, and a mobile build uses it only if it is also a TV build and either the preference
     * is Tv or the screen-mode key is DeviceCategory.Tv. Example: a mobile TV build with no
     * preference and screen key Tv gives true.
     */
    public static final boolean useTvInterface() {
        CategoryEntry screenMode = (CategoryEntry) screenModeConfig$delegate.getValue();
        DeviceType deviceType = deviceTypeFromPrefs();
        boolean isTvFlagEnabled = isTvFlagEnabled();
        boolean tvBuild = AppEnv.tvBuild;
        boolean mobileBuild = AppEnv.mobileBuild;
        return !isTvFlagEnabled && (!mobileBuild || tvBuild && (deviceType == DeviceType.Tv || screenMode.key == DeviceCategory.Tv));
    }

    static {
        // A separate ValueSupplier with the same case index as bootstrapConfig$delegate;
        // legacyMode takes its LegacyDeviceInfo from it.
        ValueSupplier supplier = new ValueSupplier(6);
        // The legacy classification (a LegacyDeviceInfo) as the mode flags resolveModeOverride returns
        Logger5 lazy2 = new Logger5(() -> {
            LegacyDeviceInfo info = (LegacyDeviceInfo) supplier.invoke();
            // Phone wins; otherwise the type is Tv when isTv is set or isTablet is not, and Tablet
            // in the remaining case. For example, isTablet alone gives Tablet, and all three false
            // give Tv.
            return new DeviceTypeFlags(info.isPhone, info.isTablet, info.isTv,
                    info.isPhone ? DeviceType.Phone : info.isTv || !info.isTablet ? DeviceType.Tv : DeviceType.Tablet);
        });
        legacyMode = lazy2;
    }


}
