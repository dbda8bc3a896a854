/*
 * A DialogConfig with a fixed set of eight nested DialogConfig entries. Four of the nested entries
 * are bound to AppSettings.firstPresetSetting through fourthPresetSetting, and the other four
 * carry no setting. Each entry gets its own mix of provider objects, and the trailing integer in
 * every constructor call is passed along unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PresetList extends DialogConfig {
    public PresetList() {
        // The preset list fills one of the parent's argument slots; the other slots hold providers
        // or null.
        super(new SettingOptionsProvider(25), null, null, new Subtitle(23), null, null, null, null, null, null, new HintText(25), buildPresets(), null, null, null, 16699373);
    }

    /**
     * Arrays.asList returns a fixed-size list over the array, so entries can be replaced but not
     * added or removed.
     */
    private static final List<DialogConfig> buildPresets() {
        return Arrays.asList(new DialogConfig(new HintText(23), new DescriptionProvider(24), null, new ShortcutLabel(25), null, null, null, null, null, null, null, null, null, new OptionsProvider2(24), null, 16154601), new DialogConfig(new OptionsProvider(28), null, null, new ShortcutLabel(26), null, AppSettings.firstPresetSetting, null, new SettingsOptionProvider(23), null, null, new Subtitle(24), null, null, null, null, 16248173), new DialogConfig(new Caption(26), null, null, new SettingsValueProvider(23), null, AppSettings.secondPresetSetting, null, new OptionsProvider2(23), null, null, new DescriptionProvider(26), null, null, null, null, 16248173), new DialogConfig(new HintText(26), null, null, new OptionsProvider2(25), null, AppSettings.thirdPresetSetting, null, new DescriptionProvider(27), null, null, new OptionsProvider(29), null, null, null, null, 16248173), new DialogConfig(new ShortcutLabel(27), null, new SettingsOptionProvider(24), new Subtitle(25), null, AppSettings.fourthPresetSetting, null, null, null, null, new OptionsProvider2(22), null, null, null, null, 16248677), new DialogConfig(new OptionsProvider(26), null, new ShortcutLabel(24), new SettingsOptionProvider(21), null, null, null, null, null, null, new Subtitle(22), null, null, new Caption(24), null, 16216037), new DialogConfig(new SettingsValueProvider(21), null, new SettingOptionsProvider(24), new HintText(24), null, null, null, null, null, null, new DescriptionProvider(25), null, null, new OptionsProvider(27), null, 16216037), new DialogConfig(new SettingsOptionProvider(22), null, null, new Subtitle(23), null, null, null, null, null, null, new Caption(25), null, null, new SettingsValueProvider(22), null, 16740333));
    }
}
