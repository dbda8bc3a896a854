/*
 * Builds a fixed, nested dialog configuration by passing a literal tree of DialogConfig objects to
 * the superclass constructor. The root entry carries SettingsDefaults.themePageAction and a list
 * of twelve children. Eleven of those children name a Settings2 field, and one is a group that
 * holds three more entries. Nothing is computed at runtime beyond constructing the option objects,
 * so changing the tree means editing this constructor.
 */
package unnamed;

import java.util.Arrays;

/**
 * Each instance rebuilds the whole tree with new option objects. Only the referenced Settings2 and
 * SettingsDefaults fields are shared between instances.
 */
public final class DefaultThemeSpec extends DialogConfig {
    /**
     * Takes no arguments, and its only work is the super call.
     */
    public DefaultThemeSpec() {
        // Every DialogConfig here takes sixteen positional arguments. An entry that names a
        // setting puts a Settings2 field in the sixth slot, with option objects in slots such as
        // the first, fourth, eighth, eleventh and thirteenth. The root and the group entry leave
        // the sixth slot null and put a child list in the twelfth slot instead. Each entry ends
        // with an int that differs between entries. The order of the Arrays.asList items is the
        // order of the children, and the seventh child nests its three entries one level deeper.
        super(new OptionLabel(12), null, null, new OptionHandler(11), null, null, null, null, null, null,
                SettingsDefaults.themePageAction,
                Arrays.asList(new DialogConfig[]{
                        new DialogConfig(new SettingOptionsProvider(9), null, null, new OptionsProvider(11), null,
                                Settings2.j1, null, new OptionText(7), null, null, new OptionValue(11), null,
                                new ThemeRowAction(12), null, null, 16756077),
                        new DialogConfig(new SettingOptionsProvider(12), null, null, new OptionsProvider(14), null,
                                Settings2.i1, null, new ShortcutLabel(12), null, null, new Subtitle(10), null, null,
                                null, null, 16248173),
                        new DialogConfig(new OptionValue(12), null, null, null, null, Settings2.k1, null, null, null,
                                null, new OptionsProvider(12), null, null, null, null, 16772989),
                        new DialogConfig(new ShortcutLabel(11), null, null, new OptionText(9), null, Settings2.L3,
                                null, new OptionVisibility(9), null, null, null, null, null, null, null, 16252269),
                        new DialogConfig(new OptionLabel(13), null, null, new ValueProvider(23), null, Settings2.O3,
                                null, new OptionHandler(12), null, null, null, null, null, null, null, 16776557),
                        new DialogConfig(new ThemeRowAction(13), null, null, new SettingOptionsProvider(13), null,
                                Settings2.M3, null, new OptionsProvider(15), null, null, new ShortcutLabel(9), null,
                                null, null, null, 16248173),
                        new DialogConfig(new OptionText(6), null, null, new Subtitle(7), null, null, null, null, null,
                                null, null,
                                Arrays.asList(new DialogConfig[]{
                                        new DialogConfig(new OptionValue(9), null, null, new OptionVisibility(6), null,
                                                Settings2.I3, null, new OptionLabel(10), null, null, null, null,
                                                new OptionHandler(9), null, null, 16760173),
                                        new DialogConfig(new ThemeRowAction(10), null, null, null, null, Settings2.J3,
                                                null, null, null, null, new SettingOptionsProvider(10), null, null,
                                                null, null, 16772989),
                                        new DialogConfig(new ShortcutLabel(10), null, null, null, null, Settings2.K3,
                                                null, null, null, null, new Subtitle(8), null, new OptionValue(10),
                                                null, null, 16756605)}),
                                null, null, null, 16769005),
                        new DialogConfig(new OptionVisibility(7), null, null, new OptionLabel(11), null, Settings2.Y2,
                                null, new OptionHandler(10), null, null, null, null, new ThemeRowAction(11), null, null,
                                16760173),
                        new DialogConfig(new SettingOptionsProvider(11), null, null, null, null, Settings2.d2, null,
                                null, null, null, null, null, null, null, null, 16252797),
                        new DialogConfig(new OptionsProvider(13), null, null, null, null, Settings2.e2, null, null,
                                null, null, null, null, null, null, null, 16252797),
                        new DialogConfig(new OptionText(8), null, null, null, null, Settings2.f2, null, null, null,
                                null, null, null, null, null, null, 15728509),
                        new DialogConfig(new Subtitle(9), null, null, null, null, Settings2.g1, null, null, null, null,
                                SettingsDefaults.themeRowAction, null, new OptionVisibility(8), null, null, 16232317)}),
                null, null, null, 16240621);
    }
}
