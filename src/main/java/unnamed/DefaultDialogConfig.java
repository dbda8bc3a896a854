/*
 * Builds a fixed dialog configuration tree and takes no parameters. The tree has one root
 * DialogConfig whose child list mixes nested DialogConfig and SettingGroup entries. Each entry is
 * built from provider and lambda objects created with small integer arguments, shared values from
 * SettingsDefaults, SettingsDefaults2 and Settings2, and a trailing integer passed through
 * unchanged. Each construction creates new provider objects, while the SettingsDefaults,
 * SettingsDefaults2 and Settings2 values are shared references.
 */
package unnamed;

import java.util.Arrays;

/**
 * The class is final and adds no fields or methods, so the tree can only be changed by editing the
 * arguments passed to super.
 */
public final class DefaultDialogConfig extends DialogConfig {
    public DefaultDialogConfig() {
        // Arguments are positional: the root and every child DialogConfig take sixteen values,
        // most of them null, so shifting one value changes its meaning. The child list comes from
        // Arrays.asList, which is fixed-size and backed by its array, so it cannot grow or shrink.
        super(
            new SettingsCallback(28), null, null, new PickerOptions(25), null, null, null, null, null, null,
            SettingsDefaults.defaults,
            Arrays.asList(new DialogConfig[] {
                new DialogConfig(new PickerOptions(27), null, new OptionLabelProvider2(28), new SettingLabelProvider(26),
                        null, null, null, null, null, null, SettingsDefaults.defaults, null, null,
                        new SettingOptionProvider(0), null, 16740325),
                new DialogConfig(new SettingLabelProvider(23), null, new SettingsLabelLambda(27),
                        new OptionLabelProvider2(26), null, null, null, null, null, null, new SettingLabelProvider(24),
                        null, null, new ValueFormatter(28), null, 16216037),
                new SettingGroup(new ListenerAction(28), new PathProvider(27)),
                new DialogConfig(new ConfigItemLambda(29), null, new SettingsEntryProvider(29), null, null,
                        Settings2.SETTING_1, null, null, null, null, new SettingsCallback(29), null, null, null, null,
                        15724405),
                new SettingGroup(new SettingsLabelLambda(28)),
                new DialogConfig(new OptionLabelProvider2(27), null, null, null, null, Settings2.SETTING_2, null, null,
                        null, null, null, null, null, null, null, 16252797),
                new DialogConfig(new SettingLabelProvider(25), null, null, null, null, null,
                        SettingsDefaults2.onDemandEpgNavigation, null, null, null, null, null, null, null, null, 15728381),
                new DialogConfig(new SettingsLabelLambda(29), null, null, null, null, Settings2.SETTING_3, null, null,
                        null, null, null, null, null, null, null, 15728509),
                new DialogConfig(new ValueFormatter(29), null, null, new ListenerAction(29), null, Settings2.SETTING_4,
                        null, null, null, null, null, null, null, null, null, 15728493),
                new DialogConfig(new PathProvider(28), null, null, new PathProvider(13), null, Settings2.SETTING_5, null,
                        new SettingsOptionsProvider(0), null, null, null, null, null, null, null, 15727981),
                new DialogConfig(new ColorOption(0), null, null, new ValueFormatter(27), null, Settings2.SETTING_6, null,
                        new ListenerAction(27), null, null, null, null, null, null, null, 15727981),
                new DialogConfig(new PathProvider(26), null, null, new ConfigItemLambda(28), null, null, null, null,
                        null, null, null, null, new SettingsEntryProvider(28), null, null, 15646701),
                new DialogConfig(new SettingOptionProvider(14), null, null, new SettingsProvider(12), null, null,
                        SettingsDefaults2.normalizeShowNames, null, null, null, null, null, null, null, null, 15728365)
            }),
            null, null, null, 16240621
        );
    }
}
