/*
 * Defines a settings dialog as a tree of DialogConfig nodes. The constructor passes fixed
 * providers plus the child list from createPages, and children may carry their own child lists, up
 * to three levels deep. Entries tied to a setting pass a Settings2 value as the sixth argument,
 * and stored entries pass a CacheKeyInfo as the seventh. Two entries depend on static state read
 * each time a page is built: the extra page from SettingsRenderer.extraPageSupplier, and the entry
 * guarded by AppFlags.instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.R;

/**
 * Root node whose twelfth constructor argument is the child list, the same position that the
 * nested groups below use for their children.
 */
public final class SettingsPage extends DialogConfig {

    public SettingsPage() {
        // createPages runs as an argument to super, before this object exists, which is why it is
        // static and reads only static state.
        super(new SettingsLabelProvider(1), null, null, new SettingOptionProvider(3),
                null, null, null, null, null, null,
                null, createPages(),
                null, null, null, 16769005
        );
    }

    // Builds the child pages, created anew for every page instance
    private static List createPages() {
        // The sixth argument binds this page to a Settings2 value, here GENERAL; it has providers
        // but no child list.
        Settings2 generalSetting = Settings2.GENERAL;
        DialogConfig dialog = new DialogConfig(
                new ToggleState(1), null, new SettingsOptionsProvider(3),
                new ColorOption(2), null, generalSetting,
                null, new SettingsValueFunction(2), null, null, new SettingsActionFunction(1),
                null, new SettingsLabelProvider(2), null, null, 16231781);

        // The PLAYER and TIME_SHIFT pages follow the same pattern as GENERAL: providers, a setting
        // in the sixth argument and no children.
        Settings2 playerSetting = Settings2.PLAYER;
        DialogConfig dialog1 = new DialogConfig(
                new SettingOptionProvider(4), null, new SettingsProvider(2),
                null, new SettingsOptionsFactory(0), playerSetting, null,
                null, null, null, new SettingsValueFunction(3), null,
                new SettingsActionFunction(2), null, null, 16232245);

        Settings2 timeShiftSetting = Settings2.TIME_SHIFT;
        DialogConfig dialog2 = new DialogConfig(
                new SettingsLabelProvider(3), null, null,
                new SettingsOptionsFactory(1), null, timeShiftSetting,
                null, new SettingOptionProvider(5), null, null,
                null, null, new SettingsProvider(3), null, null, 16760173);

        // This PlayerSettingsMenu is not a DialogConfig, yet it goes into the raw returned list,
        // so code walking these pages cannot assume every element is a DialogConfig.
        PlayerSettingsMenu visibilityRule = new PlayerSettingsMenu(0);

        // The supplier is read at call time, so one installed after a SettingsPage was built
        // affects only pages built later; with no supplier, dialog3 stays null.
        PageSupplier extraPageSupplier = SettingsRenderer.extraPageSupplier;
        // The cast expects the supplier to return a DialogConfig; any other type throws
        // ClassCastException inside the SettingsPage constructor.
        DialogConfig dialog3 = extraPageSupplier != null ? (DialogConfig) extraPageSupplier.invoke() : null;

        // dialog4 and dialog5 take no setting, no key and no children; they are leaves directly
        // under defaultTaskConfig2.
        DialogConfig dialog4 = new DialogConfig(
                new TitleProvider(15), null, new PickerOptions(12),
                new OptionLabelProvider2(14), null, null, null, null,
                null, null, null, null, null,
                new IconProvider(17), null, 16744421);

        DialogConfig dialog5 = new DialogConfig(
                new SubtitleProvider(16), null, null,
                new ColorProvider(15), null, null, null, null, null,
                null, null, null, null, new ConfigItemLambda(17), null, 16744429);

        // Leaves are built before their parents because a parent takes them as its child list:
        // dialog6 and dialog7 go under dialog8, and dialog10 and dialog11 go under dialog12.
        DialogConfig dialog6 = new DialogConfig(
                new PickerOptions(13), null, null, new OptionLabelProvider2(15),
                null, null, null, null, null, null,
                null, null, null, new SettingsLabelLambda(18),
                null, 16744429);
        DialogConfig dialog7 = new DialogConfig(
                new IconProvider(18), null, null, new SubtitleProvider(17),
                null, null, null,
                null, null, null, null, null, null, new ColorProvider(16),
                null, 16744429);
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // children from this node later throws UnsupportedOperationException.
        DialogConfig dialog8 = new DialogConfig(
                new ConfigItemLambda(18), null, null,
                new OptionLabelProvider2(15), null,
                null,
                null, null, null, null,
                new SettingsEntryProvider(18), Arrays.asList(dialog6, dialog7), null,
                null, null, 14667757);

        DialogConfig dialog10 = new DialogConfig(
                new TitleProvider(18), null, null, new OptionLabelProvider2(13),
                null, null, null, null, null, null,
                null, null, null, new SettingLabelProvider(12),
                null, 16744429);
        DialogConfig dialog11 = new DialogConfig(
                new SettingsLabelLambda(16), null, null,
                new IconProvider(16), null, null,
                null, null, null, null, null, null,
                null, new SubtitleProvider(15), null,
                16744429);
        DialogConfig dialog12 = new DialogConfig(
                new ColorProvider(14), null, null, new OptionLabelProvider2(13),
                null, null, null, null, null, null,
                new ConfigItemLambda(16), Arrays.asList(dialog10, dialog11), null, null, null,
                14667757);
        // dialog9 is the middle nesting level: defaultTaskConfig2 holds dialog9, which holds
        // dialog8 and dialog12, each with two leaves.
        DialogConfig dialog9 = new DialogConfig(
                new SettingsEntryProvider(17), null, null,
                new TitleProvider(17), null,
                null,
                null, null, null, null,
                new PickerOptions(14), Arrays.asList(dialog8, dialog12), null,
                null, null, 16764909);

        // Only this list and dialogList7 are built through ArrayUtils.nonNullList, and they are
        // the two that can receive a null entry: dialog3 here and dialog27 there.
        DialogConfig defaultTaskConfig2 = new DialogConfig(
                new SettingsEntryProvider(16), new TitleProvider(16), null,
                new SettingLabelProvider(13), null,
                null,
                null, null, null, null,
                new SettingsLabelLambda(17),
                ArrayUtils.nonNullList(new DialogConfig[]{dialog3, dialog4, dialog5, dialog9}), null,
                null, null, 16240617);

        // The EPG page is a leaf that dialog18 groups together with the key pair in dialog17.
        Settings2 epgSetting = Settings2.EPG;
        DialogConfig dialog14 = new DialogConfig(
                new SettingsActionFunction(0), null, null,
                new SettingLabelProvider(28), null,
                epgSetting,
                null, null, null, null, null, null, null,
                null, null, 16711533);

        // The seventh argument binds a stored key; dialog15 and dialog16 each take one
        // SettingsDefaults2 key and become the two children of dialog17.
        CacheKeyInfo primaryKey = SettingsDefaults2.primaryKey;
        DialogConfig dialog15 = new DialogConfig(
                new SettingOptionProvider(2), null, null, new SettingsProvider(0),
                null, null, primaryKey, null, null, null,
                null, null, null, null, null, 16776941);

        CacheKeyInfo secondaryKey = SettingsDefaults2.secondaryKey;
        DialogConfig dialog16 = new DialogConfig(
                new SettingsItemProvider(1), null, null,
                new SettingLabelProvider(28), null, null, secondaryKey,
                null, null, null, null, null, null, null, null, 16776941);
        DialogConfig dialog17 = new DialogConfig(
                new ToggleState(0), null, null, new SettingsOptionsProvider(2),
                null, null, null, null, null, null,
                new ColorOption(1), Arrays.asList(dialog15, dialog16), null, null, null, 16699373);

        // dialog18 has no setting of its own and only gathers dialog14 and dialog17, giving two
        // levels beneath it.
        DialogConfig dialog18 = new DialogConfig(
                new SettingsValueFunction(1), null, null,
                new SettingsLabelProvider(0), null,
                null,
                null, null, null, null, null, Arrays.asList(dialog14, dialog17), null, null, null, 16244717);

        // SettingsFactory.build makes an entry from a setting, a string resource, an int and a
        // view factory; the internal and displayed values use different view factory types.
        DialogConfig dialog21 = SettingsFactory.build(Settings2.INTERNAL_VALUE, R.string.internal_value, 2387, new StreamInfoViewFactory(3));
        DialogConfig dialog22 = SettingsFactory.build(Settings2.DISPLAYED_VALUE, R.string.displayed_value, 340, new FullStreamInfoViewFactory(7));
        Settings2 streamSetting = Settings2.STREAM;
        ToggleState toggleState = new ToggleState(14);
        ToggleState toggleState1 = new ToggleState(10);
        SettingsOptionsProvider optionsProvider = new SettingsOptionsProvider(13);
        // The stream page's visibility check is not in this copy: it is shown always, as a page
        // without its own check is.
        SettingsValueFunction itemHandler = new SettingsValueFunction(0);
        // Like the other bound pages, the stream page takes its setting in the sixth argument,
        // with the providers created just above in the remaining positions.
        DialogConfig dialog20 = new DialogConfig(
                toggleState, null, null, toggleState1,
                null, streamSetting, null,
                optionsProvider, null, null,
                itemHandler, null, null, null, null, 15723885);

        // This order becomes the child order under dialog19: the two SettingsFactory entries
        // first, then the stream page.
        List dialogList6 = Arrays.asList(dialog21, dialog22, dialog20);
        DialogConfig dialog19 = new DialogConfig(
                new SettingsItemProvider(3), null, null,
                new ToggleState(2), null, null, null, null,
                null, null, null, dialogList6, null, null, null,
                15720429);

        // headerKey and detailKey bind dialog23 and dialog24 through the seventh argument, while
        // CATCHUP, REMOTE_KEY and ORDER bind dialog25, dialog26 and dialog29 through the sixth.
        CacheKeyInfo headerKey = SettingsDefaults2.headerKey;
        DialogConfig dialog23 = new DialogConfig(
                new ConfigValueFactory(15), null, null, new OrderIndex(15),
                null, null, headerKey, new OptionList(18),
                null, null, new PrefItemFactory(15), null, new EnabledState(16), null, null, 16755949);
        ValueHint valueHint = new ValueHint(16);
        ConfigOptionProvider configOptionProvider = new ConfigOptionProvider(14);
        CacheKeyInfo detailKey = SettingsDefaults2.detailKey;
        DialogConfig dialog24 = new DialogConfig(
                valueHint, null, configOptionProvider,
                null, null, null, detailKey, null, null,
                null, new ConfigValueFactory(16), null, new OptionLabelProvider(14), null, null, 16756469);
        ResourceStringResolver resourceStringResolver = new ResourceStringResolver(17);
        Settings2 catchupSetting = Settings2.CATCHUP;
        DialogConfig dialog25 = new DialogConfig(
                resourceStringResolver, null, null,
                null, null, catchupSetting,
                null, null, null, null, new OrderIndex(16), null, null, null, null,
                15724413);
        DialogConfig dialog26 = new DialogConfig(new RemoteKeyLabel(21), null, null, null, null, Settings2.REMOTE_KEY, null, null, null, null, new OptionList(19), null, new PrefItemFactory(16), null, null, 16756605);
        // dialog27 is built only if AppFlags.instance is non-null when the pages are created;
        // otherwise null is placed into dialogList7.
        DialogConfig dialog27 = AppFlags.instance != null ?
                new DialogConfig(new ValueProvider(12),
                        null, null, new SettingsLambda(7), null,
                        null, null, null, null,
                        null, null, null, null, new ItemHandler(6), null, 16744429) : null;
        DialogConfig dialog28 = new DialogConfig(
                new EnabledState(17), null, null, new SettingLabelProvider(6),
                null, null, null, null, null, null,
                new ValueHint(17), null, null, new ConfigOptionProvider(15), null,
                16740333);
        DialogConfig dialog29 = new DialogConfig(
                new ConfigValueFactory(17), null, null, null,
                null, Settings2.ORDER, null, null, null,
                null, new OrderIndex(17), null, new OptionLabelProvider(13), null, null, 16232317);
        List dialogList7 = ArrayUtils.nonNullList(new DialogConfig[]{dialog23, dialog24, dialog25, dialog26, dialog27, dialog28, dialog29});
        // pageGroup carries no setting or key of its own; it exists only to gather dialogList7.
        DialogConfig pageGroup = new DialogConfig(
                new ResourceStringResolver(16), null, null,
                new RemoteKeyLabel(20), null,
                null,
                null, null, null, null, null,
                dialogList7,
                null, null, null, 16244717);
        // The top-level list holds nine elements in this order, the last page built inline; like
        // the other Arrays.asList results, it is fixed-size.
        return Arrays.asList(dialog, dialog1, dialog2, visibilityRule,
                defaultTaskConfig2, dialog18, dialog19, pageGroup,
                new DialogConfig(new SettingLabelProvider(29),
                        null, null, new SettingsProvider(1), null, null,
                        null, null, null, null, null, null,
                        null, new SettingsItemProvider(2), null, 16220141)
        );
    }
}
