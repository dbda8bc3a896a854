/*
 * Chooses and saves first-run UI settings, but only when the preference map holds no UI mode yet.
 * It picks a device type, reads any stored layout, auto-expand, resolution scale, dynamic range
 * and classic option values plus the ultra HDR setting, and fills each gap with a device-based
 * default. If every resolved value equals the device default, only the "new" mode is saved.
 * Otherwise the "classic" mode is saved together with the classic flag and the resolved values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stores the initial UI mode and layout settings when no UI mode has been stored yet. */
public final class ConfigDefaults {

    public static void applyConfig(Map p0) {
        Settings2<String> appSettings = AppSettings.UI_MODE;
        // An existing UI mode, whatever its value, ends the method, so a stored choice is never
        // overwritten.
        if (p0.containsKey(appSettings.key)) return;

        DeviceType deviceType;
        // Phone is tested first, so a profile marked both phone and tablet counts as Phone;
        // anything neither phone nor tablet becomes Tv.
        if (DeviceProfiles.resolveMode().isPhone) {
            deviceType = DeviceType.Phone;
        } else if (DeviceProfiles.resolveMode().isTablet) {
            deviceType = DeviceType.Tablet;
        } else {
            deviceType = DeviceType.Tv;
        }

        CacheKeyInfo ultraHdrSetting = SettingsDefaults2.ULTRA_HDR;
        String layoutTag = getStringValue(p0, AppSettings.LAYOUT);
        String autoExpandRaw = getStringValue(p0, AppSettings.AUTO_EXPAND);
        String resolutionScale = getStringValue(p0, AppSettings.RESOLUTION_SCALE);
        String dynamicRange = getStringValue(p0, AppSettings.DYNAMIC_RANGE);
        // The ultra HDR value comes from the setting object rather than the map, so it is always
        // present as text.
        String text4 = String.valueOf(ultraHdrSetting.getValue());
        String classicRaw = getStringValue(p0, AppSettings.CLASSIC_OPTION);

        String autoResScaler = layoutTag;
        // A blank stored layout is treated like a missing one and replaced by the device default
        // below.
        if (autoResScaler != null && StringUtils.isBlank(autoResScaler)) autoResScaler = null;
        if (autoResScaler == null) {
            // The switch is on the ordinal, so the mapping to layout tags follows the declaration
            // order of DeviceType.
            switch (deviceType.ordinal()) {
                case 0:
                    autoResScaler = "card_s";
                    break;
                case 1:
                    autoResScaler = "card";
                    break;
                case 2:
                    autoResScaler = "vert";
                    break;
                default:
                    Errors.unreachable();
                    return;
            }
        }

        Boolean autoExpand = SettingValues.parseBoolean(autoExpandRaw);
        // When auto-expand is missing or does not parse, it defaults to true on tablet and TV and
        // to false on phone.
        boolean expandDefault = autoExpand != null
                ? autoExpand
                : deviceType != DeviceType.Phone;

        // Missing or blank text becomes "auto", which is also the only value the new-UI test below
        // accepts.
        if (resolutionScale == null || StringUtils.isBlank(resolutionScale)) resolutionScale = "auto";

        Boolean soundEnabled = SettingValues.parseBoolean(dynamicRange);
        // Dynamic range and ultra HDR both default to true when absent or unparsable, matching the
        // test below.
        boolean _zonalAudio = soundEnabled != null
                ? soundEnabled
                : true;

        Boolean bonusEnabled = SettingValues.parseBoolean(text4);
        boolean _ultraHdr = bonusEnabled != null
                ? bonusEnabled
                : true;

        String defaultLayout;
        switch (deviceType.ordinal()) {
            case 0:
                defaultLayout = "card_s";
                break;
            case 1:
                defaultLayout = "card";
                break;
            case 2:
                defaultLayout = "vert";
                break;
            default:
                Errors.unreachable();
                return;
        }

        // Settings that all match the device defaults select the new UI; anything else keeps the classic one.
        Choice choice;
        // For example, a stored resolution scale of "1.5" fails the "auto" check and sends the
        // device to the classic branch, even if all other values match.
        if (autoResScaler.equals(defaultLayout) && expandDefault == (deviceType != DeviceType.Phone) && resolutionScale.equals("auto") && _zonalAudio && _ultraHdr) {
            choice = new Choice("new", null, null);
        } else {
            Boolean classic = SettingValues.parseBoolean(classicRaw);
            // When the classic option is missing or unparsable, it defaults to true only on TV.
            boolean legacy = classic != null ? classic : deviceType == DeviceType.Tv;
            choice = new Choice("classic", legacy, new SettingValues.ConfigEntry(autoResScaler, expandDefault, resolutionScale, _zonalAudio, _ultraHdr));
        }

        Logger5 config = Clock.instance;
        PackageIds.register(4);
        HashMap map1 = new HashMap<>();
        map1.put(appSettings, choice.mode);
        Boolean flag = choice.flag;
        // The flag and the entry are both null for the new mode, so only the mode key is written
        // then.
        if (flag != null) {
            map1.put(AppSettings.CLASSIC_OPTION, flag);
        }
        SettingValues.ConfigEntry entry = choice.entry;
        if (entry != null) {
            map1.put(AppSettings.LAYOUT, entry.layout);
            map1.put(AppSettings.AUTO_EXPAND, entry.autoExpand);
            map1.put(AppSettings.RESOLUTION_SCALE, entry.resolutionScale);
            map1.put(AppSettings.DYNAMIC_RANGE, entry.dynamicRange);
            // Ultra HDR is written straight to its setting object instead of being added to the
            // map.
            ultraHdrSetting.setValue(entry.ultraHdr);
        }

        AppSettings.prefs.getClass();
        AppSettings.AppPrefs.save(map1, false);
    }

    /**
     * Returns the toString of the value under the setting's key, or null when the key is absent or
     * maps to null.
     */
    public static final String getStringValue(Map<String, ? extends Object> p0, Settings2<?> p1) {
        Object object = p0.get(p1.key);

        return object != null ? object.toString() : null;
    }

    /**
     * Holds the chosen mode, plus the classic flag and resolved values, which are both set only
     * for the classic mode.
     */
    private static class Choice {
        public final String mode;
        public final Boolean flag;
        public final SettingValues.ConfigEntry entry;

        Choice(String mode, Boolean flag, SettingValues.ConfigEntry entry) {
            this.mode = mode;
            this.flag = flag;
            this.entry = entry;
        }
    }
}
