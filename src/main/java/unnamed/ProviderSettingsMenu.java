/*
 * Builds and shows the settings dialog for one provider account, reading every current value from
 * the account's extras map. The constructor rejects an account that is not selectable by showing a
 * message; otherwise it calls buildMenu. buildMenu lays out section headers, lets the account's
 * StreamProvider add its own rows to each section through onPrepare, and adds this class's choice,
 * toggle and text rows. Row actions are separate objects that hold this menu, and several of them
 * reopen it through buildMenu, showMappingsMenu or showRenameCategories. invokeAndRefresh persists
 * changes by serializing all accounts and storing the result with AccountManager.saveEncrypted.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ProviderSettingsMenu {

    /**
     * Passed to the provider_manual_update row as the flag that sits next to its canSelfUpdate
     * state.
     */
    public boolean checked;
    public final Activity activity;
    /**
     * Account whose extras supply the current value of every row and receive the edits.
     */
    public final Account2 provider;

    public ProviderSettingsMenu(Activity activity, Account2 account) {
        this.activity = activity;
        this.provider = account;
        // The fields are assigned before this check, so they are set even when no dialog is shown.
        if (!account.isSelectable()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.context.getString(R.string.can_not_be_edited));
            return;
        }
        buildMenu();
    }

    /**
     * Asks whether to reload provider data with a timed confirm dialog. ActionTask3(menu, 2) and
     * ProviderSettingsAction(menu, 1) are passed as its two actions.
     */
    public static final void promptReload(ProviderSettingsMenu menu) {
        Activity activity = menu.activity;
        String message = App.context.getString(R.string.reload_data);
        // 20 * 1000.0 gives 20000.0, and the cast makes it 20000 ms for Timeout2.
        long delay = (long) (20 * 1000.0);
        ConfirmDialog.show(activity, message, null, new Timeout2(delay), null, new ActionTask3(menu, 2), new ProviderSettingsAction(menu, 1), 20);
    }

    // The bits of mask select which arguments fall back to their defaults.
    public static void showRenameCategoriesPicker(ProviderSettingsMenu menu, DialogBuilder newMenu, String title, String key, Map options, IntResult extra, Integer itemId, int mask) {
        // Bit 0x10 disables the item, 0x20 drops extra, 0x40 drops itemId, and 0x80 leaves out the
        // list's free-text entry (SettingsEntriesTask). For example, 160 (0x80|0x20) gives an enabled
        // item with no extra and no free-text entry.
        boolean enabled = (mask & 0x10) == 0;
        IntResult extraValue = (mask & 0x20) != 0 ? null : extra;
        Integer itemIdValue = (mask & 0x40) != 0 ? null : itemId;
        boolean freeText = (mask & 0x80) == 0;
        // A missing key falls back to StringTableA.decode(0). The same string is the first key of
        // every options map built in buildMenu, so the default entry's label is shown.
        String current = menu.provider.extras.get(key);
        if (current == null) {
            current = StringTableA.decode(0);
        }
        // A stored value that has no entry in options is shown through StringUtils2.normalize
        // instead of a label, so a value without a preset still appears.
        String label = (String) options.get(current);
        // SettingsEntriesTask receives the title, the options, the free-text flag, this menu, the
        // current value, the enabled flag and the key for this setting.
        DialogBuilder.addItem(newMenu, title, label == null ? StringUtils2.normalize(current) : label, null, false, enabled, extraValue, itemIdValue, null, null, null, null, false,
                null, null, false, null, null, null, new SettingsEntriesTask(title, options, freeText, menu, current, enabled, key), 524172);
    }

    /**
     * Runs action when one is given, then saves the serialized list of all accounts; a null action
     * therefore only persists the current state.
     */
    public static void invokeAndRefresh(Function0 action) {
        if (action != null) {
            action.invoke();
        }
        AccountManager.saveEncrypted(Settings2.AnalyticsLogger.getPrefs(), AccountManager.serializeAccounts(AccountManager.accounts));
    }

    // The bits of mask select which arguments fall back to their defaults.
    public static void addSimpleItem(ProviderSettingsMenu menu, DialogBuilder newMenu, String title, String key, IntResult extra, int mask) {
        // Bit 8 disables the row, 0x10 drops extra and 0x20 drops this default id of 16. For
        // example, 24 (8|0x10) gives a disabled row with no extra and id 16, while 32 gives an
        // enabled row that keeps extra and has no id.
        Integer defaultItemId = 16;
        boolean enabled = (mask & 8) == 0;
        IntResult extraValue = (mask & 0x10) != 0 ? null : extra;
        Integer itemId = (mask & 0x20) != 0 ? null : defaultItemId;
        // The shown value is the raw stored string, which is null when the key is absent.
        // ActionTask4 gets the title and the key.
        DialogBuilder.addItem(newMenu, title, menu.provider.extras.get(key), null, false, enabled, extraValue, itemId, null, null, null, null, false, null, null, false,
                null, null, null, new ActionTask4(title, menu, key, 8), 524172);
    }

    /**
     * A toggle is on when the stored value equals StringTableB.decode(0). With inverted set, any
     * other value, including a missing key, shows as on.
     */
    public final void addToggleItem(DialogBuilder newMenu, String title, String key, boolean inverted) {
        Account2 account = this.provider;
        // Both branches pass the same title and key. They differ only in how the on state is
        // computed and in the handler objects attached: TaskRunner6 and ClosureTask here,
        // ProviderToggleCheck and SwitchedAction below.
        if (!inverted) {
            boolean isOn = Equality.areEqual(account.extras.get(key), StringTableB.decode(0));
            DialogBuilder.addItem(newMenu, title, null, new TaskRunner6(this, key, 2), false, false, null, null, null, null, null, isOn, false, null, null,
                    false, null, null, null, new ClosureTask(27, key, this), 523258);
            return;
        }
        boolean isOn = !Equality.areEqual(account.extras.get(key), StringTableB.decode(0));
        DialogBuilder.addItem(newMenu, title, null, new ProviderToggleCheck(this, key, 4), false, false, null, null, null, null, null, isOn, false, null, null,
                false, null, null, null, new SwitchedAction(this, key), 523258);
    }

    /**
     * Lists the mappings stored as one JSON object in extras under StringTableD.get(3), one row
     * per key with its value, followed by a row for adding a new item.
     */
    public final void showMappingsMenu() {
        String title = StringTableC.get(0);
        ChoiceListAction dismissAction = new ChoiceListAction(this, 1);
        DialogBuilder newMenu = new DialogBuilder(12, dismissAction, title, false);
        // The map is parsed again on every call, so the rows show whatever SaveMappingCallback
        // last wrote under this same key.
        Map data = JsonParser.parseMap(this.provider.extras.get(StringTableD.get(3)));
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            // MapEntryAction receives the whole parsed map as well as the entry for its row.
            DialogBuilder.addItem(newMenu, (CharSequence) entry.getKey(), (CharSequence) entry.getValue(), null, false, false, null, 447,
                    null, null, null, null, false, null, null, false, null, null, null, new MapEntryAction(data, this, entry, 11),
                    524220);
        }
        // SwitchedAction(this, data, 19) receives the parsed map for the add-new row.
        DialogBuilder.addItem(newMenu, App.context.getString(R.string.add_new_item), null, null, false, false, null, 1044, null,
                null, null, null, false, null, null, false, null, null, null, new SwitchedAction(this, data, 19), 524222);
        newMenu.show(this.activity);
    }

    /**
     * Creates a new DialogBuilder on each call, so calling it again, as RebuildAction and
     * SelectionChangeHandler do, shows a dialog built from the current extras.
     */
    public final void buildMenu() {
        // Boxed ids reused by several rows below. removeItemId is used by both the
        // remove-categories row and the second archive row.
        Integer networkItemId = 2215;
        Integer removeItemId = 1876;
        Integer sixteen = 16;
        Integer twenty = 20;
        Integer ten = 10;

        DialogBuilder newMenu = new DialogBuilder(14, null, App.context.getString(R.string.btn_provider_attrs), false);
        String nameDisplay = this.provider.name;
        MapCache<String, String> attributeStorage = this.provider.extras;
        // The account name and, when it exists, the provider name go in as plain text rows at the
        // top.
        DialogBuilder.addText(newMenu, nameDisplay, null, 2);
        String menuParams = this.provider.getProviderName();
        if (menuParams != null) {
            DialogBuilder.addText(newMenu, menuParams, null, 2);
        }
        newMenu.hint = TextTypeLooper.lookup(1);

        // The codec key defaults to StringTableZ.decode(3) when the account stores none.
        // ActionRunner receives the same key, whether defaulted or not.
        String codecKey = attributeStorage.get(StringTableE.get(1));
        if (codecKey == null) {
            codecKey = StringTableZ.decode(3);
        }

        String codecTitle = App.context.getString(R.string.settings_codec);
        // getCodecNames maps a key to a Pair3 whose second part is a string resource id.
        Pair3 codec = (Pair3) AppSettings.getCodecNames().get(codecKey);
        String codecLabel;
        if (codec != null) {
            int resId = ((Number) codec.second).intValue();
            // Resource id 0 selects StringTableA.decode(0) as the label. A key missing from
            // getCodecNames leaves the label null.
            if (resId == 0) {
                codecLabel = StringTableA.decode(0);
            } else {
                codecLabel = App.context.getString(resId);
            }
        } else {
            codecLabel = null;
        }
        DialogBuilder.addItem(newMenu, codecTitle, codecLabel, null, false, false, null, 2301, null, null, null, null, false, null, null, false, null,
                null, null, new ActionRunner(codecKey, this, 15), 524220);

        // The disable_expire_data toggle is added only for accounts that are not file accounts.
        if (!this.provider.isFileAccount()) {
            String valExpireDisabled = App.context.getString(R.string.disable_expire_data);
            this.addToggleItem(newMenu, valExpireDisabled, ResourceStrings.getString(0), false);
        }

        String accountType = this.provider.type;
        // The provider_manual_update row appears only when the account type equals
        // StringResourceCache.getString(26). The row is enabled and passes canSelfUpdate in the
        // slot that addToggleItem uses for its on state.
        if (Equality.areEqual(accountType, StringResourceCache.getString(26))) {
            String manualRefreshStr = App.context.getString(R.string.provider_manual_update);
            String hintStr = App.context.getString(R.string.provider_manual_update_hint);
            boolean selfUpdate = this.provider.canSelfUpdate();
            boolean isChecked = this.checked;
            DialogBuilder.addItem(newMenu, manualRefreshStr, hintStr, null, false, true, null, null, null, null, null, selfUpdate, isChecked, null, null, false,
                    null, null, null, new TaskDispatcher(23, this), 521196);
        }

        if (!this.provider.isFileAccount()) {
            ProviderType descriptor2 = this.provider.typeDescriptor;
            // The reload-interval picker appears only for accounts that are not file accounts, are
            // not local and cannot update themselves.
            if (!descriptor2.isLocal() && !this.provider.canSelfUpdate()) {
                String reloadDataStr = App.context.getString(R.string.reload_data);
                String providerTitle = App.context.getString(R.string.settings_provider);
                String allChannelsStr = App.context.getString(R.string.category_all_channels);
                String reloadTitle = StringBuilders.of(reloadDataStr).append(StringTableF.get(4)).append(providerTitle).append(TitleJoinStrings.get(1)).append(allChannelsStr)
                        .append(StringTableG.get(1)).toString();
                String refreshKey = StringTableH.get(0);
                String normalValue = StringTableA.decode(0);
                String autoDetected = App.context.getString(R.string.auto_detected);
                // The picker's default entry maps StringTableA.decode(0) to the auto_detected
                // text; the minute and hour presets are added to it.
                Map intervalMap = Collections.singletonMap(normalValue, autoDetected);

                // A minute preset stores the minute count itself as its value; for example, 45
                // becomes "45".
                Iterable minuteIntervals = (Iterable) Arrays.asList(new Integer[]{ten, twenty, 30, 45, 60, 90});
                ArrayList minuteOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(minuteIntervals, 10));
                for (Number number : (Iterable<Number>) minuteIntervals) {
                    int interval = number.intValue();
                    String intervalValue = String.valueOf(interval);
                    String minutesSuffix = App.context.getString(R.string.minutes);
                    minuteOptions.add(new Pair3(intervalValue, interval + TextHelper.get(4) + minutesSuffix));
                }
                Map minutePresets = MapUtils.plusPairs(intervalMap, minuteOptions);

                // Hour presets are stored in minutes as well: 3 becomes "180" (3 * 60). Every
                // value in the merged map therefore shares one unit, while the label names hours.
                Iterable hourIntervals = (Iterable) Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, ten, 12, 14,
                        sixteen, 18, twenty});
                ArrayList hourOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(hourIntervals, 10));
                for (Number number : (Iterable<Number>) hourIntervals) {
                    int interval = number.intValue();
                    String intervalValue = String.valueOf(interval * 60);
                    String hoursSuffix = App.context.getString(R.string.hours);
                    hourOptions.add(new Pair3(intervalValue, interval + TextHelper.get(4) + hoursSuffix));
                }

                // Item id 1306 is kept, because bit 0x40 is clear in 160.
                showRenameCategoriesPicker(this, newMenu, reloadTitle, refreshKey, MapUtils.plusPairs(minutePresets, hourOptions), null, 1306, 160);
            }
        }

        StreamProvider streamProvider = this.provider.provider;
        // Lets the StreamProvider add its own rows for the section keyed by StringTableX.get(4).
        // Here they follow the codec and reload rows and come before the access header.
        streamProvider.onPrepare(newMenu, this, StringTableX.get(4));

        DialogBuilder.addText(newMenu, App.context.getString(R.string.ch_man_restrict_access), null, 2);

        // Access restriction is offered only when profiles are enabled and there is more than one
        // profile.
        if (ProfileManager.profilesEnabled && ProfileManager.hasMultipleProfiles()) {
            String restrictAccessTitle = App.context.getString(R.string.ch_man_allow_access);
            String allowAccessKey = StringTableU.get(1);
            String allValue = StringTableA.decode(0);
            String allProfilesLabel = App.context.getString(R.string.user_profiles);
            // The all-profiles entry comes first; each profile is then added with its id as the
            // value and its name as the label.
            Map profilesMap = Collections.singletonMap(allValue,
                    StringBuilders.of(allProfilesLabel).append(StringTableB6.get(4)).toString());
            CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
            ArrayList profileOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(profiles, 10));
            for (ReadyListener profile : profiles) {
                profileOptions.add(new Pair3(String.valueOf(profile.id), profile.name));
            }
            // Mask 192 (0x80|0x40) keeps the row enabled and keeps IntResult(83) as extra, but
            // drops the item id and the free-text entry.
            showRenameCategoriesPicker(this, newMenu, restrictAccessTitle, allowAccessKey, MapUtils.plusPairs(profilesMap, profileOptions), new IntResult(83), null, 192);
        }

        String noEditStr = App.context.getString(R.string.can_not_be_edited);
        // Fixed row titled with the can_not_be_edited text, with Boolean.FALSE as its state and
        // ProviderSettingsAction(this, 2) as its action.
        DialogBuilder.addItem(newMenu, noEditStr, null, null, false, false, null, null,
                null, null, null, Boolean.FALSE, false, null, null, false, null, null, null, new ProviderSettingsAction(this, 2), 523262);

        DialogBuilder.addText(newMenu, App.context.getString(R.string.enabled_modules), null, 2);

        StreamProvider streamProvider2 = this.provider.provider;
        // As in the later sections, the provider's rows come right after the header and before
        // this class's own rows.
        streamProvider2.onPrepare(newMenu, this, StringDecoder32.decode(2));

        ProviderType descriptor = this.provider.typeDescriptor;
        // The menu_live and settings_media_library rows are added only for accounts whose type
        // descriptor is not local.
        if (!descriptor.isLocal()) {
            String liveTvStr = App.context.getString(R.string.menu_live);
            // Inverted toggle: it shows as on unless the stored value equals
            // StringTableB.decode(0).
            this.addToggleItem(newMenu, liveTvStr, StringLabelTable2.get(4), true);
            // The remove and rename rows appear only while that toggle shows as on, because this
            // is the same test negated.
            if (!Equality.areEqual(attributeStorage.get(StringLabelTable2.get(4)), StringTableB.decode(0))) {
                String removeCategoriesLabel = App.context.getString(R.string.remove_some_provider_categories);
                String liveTvStr2 = App.context.getString(R.string.menu_live);
                String removeTitle = StringBuilders.of(removeCategoriesLabel).append(StringTableF.get(4)).append(liveTvStr2).append(StringTableG.get(1)).toString();

                // This key is the one that CategoryPickerTask reads and SelectionChangeHandler
                // writes. The stored list is split and rejoined with StringTableD.get(4) for
                // display, or is null when no subset is stored.
                String removedCategories = attributeStorage.get(XorStringTable5.decodeString(1));
                String selectedValue;
                if (removedCategories != null) {
                    selectedValue = CollectionUtils.joinToString((Iterable) AccountManager.splitValues(removedCategories), StringTableD.get(4), null, null, null, 62);
                } else {
                    selectedValue = null;
                }
                // Both category rows use RenameCategoriesAction and are told apart by its second
                // argument: 2 here, 1 for the rename row.
                DialogBuilder.addItem(newMenu, removeTitle, selectedValue, null, false, true, null, removeItemId, null, null, null, null, false, null, null, false,
                        null, null, null, new RenameCategoriesAction(this, 2), 524204);

                String renameCategoriesLabel = App.context.getString(R.string.rename_provider_categories);
                String liveTvStr3 = App.context.getString(R.string.menu_live);
                String renameTitle = StringBuilders.of(renameCategoriesLabel).append(StringTableF.get(4)).append(liveTvStr3).append(StringTableG.get(1)).toString();
                DialogBuilder.addItem(newMenu, renameTitle, null, null, false,
                        true, null, 3307, null, null, null, null, false, null, null, false, null, null, null,
                        new RenameCategoriesAction(this, 1), 524206);
            }

            if (!this.provider.isFileAccount()) {
                String mediaLibraryLabel = App.context.getString(R.string.settings_media_library);
                // Inverted toggle for settings_media_library, added only for accounts that are not
                // file accounts.
                this.addToggleItem(newMenu, mediaLibraryLabel, StringDecoder10.decode(2), true);
            }
        }

        DialogBuilder.addText(newMenu, App.context.getString(R.string.menu_archive), null, 2);

        StreamProvider streamProvider3 = this.provider.provider;
        streamProvider3.onPrepare(newMenu, this, StringTable30.lookup(2));

        accountType = this.provider.type;
        // Archive rows appear only for the type from StringResourceCache.getString(26) or for file
        // accounts.
        if (Equality.areEqual(accountType, StringResourceCache.getString(26)) || this.provider.isFileAccount()) {
            DialogBuilder.addItem(newMenu, StringTableK.get(3), attributeStorage.get(StringTableL.get(1)), null, false, false, new IntResult(66), null, null, null, null, null, false,
                    null, null, false, null, null, null, new ChoiceListAction(this, 3), 524252);
            DialogBuilder.addItem(newMenu, StringTableM.get(1), attributeStorage.get(StringLookupB.lookup(2)), null, false, false, null, removeItemId, null, null, null, null, false, null,
                    null, false, null, null, null, new DispatchingAction2(20, this), 524220);
        }

        DialogBuilder.addText(newMenu, App.context.getString(R.string.cfg_network), null, 2);

        StreamProvider streamProvider4 = this.provider.provider;
        streamProvider4.onPrepare(newMenu, this, StringTableN.get(1));

        String defaultKey = StringTableA.decode(0);
        String byDefaultLabel = App.context.getString(R.string.by_default);
        Map<String, String> initialMap = Collections.singletonMap(defaultKey, byDefaultLabel);
        StreamProvider streamProvider5 = this.provider.provider;
        // The default entry is merged with the provider's categories, and this one map serves both
        // pickers below.
        LinkedHashMap modulesMap = MapUtils.merge(initialMap, streamProvider5.getCategories());
        // Mask 48 (0x10|0x20) disables both rows and drops extra, while networkItemId and the
        // free-text entry are kept.
        showRenameCategoriesPicker(this, newMenu, StringDecoder6.decode(4), StringTableO.get(0), modulesMap, null, networkItemId, 48);
        showRenameCategoriesPicker(this, newMenu, StringTableF.get(3), StringTableI.get(4), modulesMap, null, networkItemId, 48);
        // Mask 24 (8|0x10) gives a disabled row without extra that keeps the default id of 16.
        addSimpleItem(this, newMenu, StringTableG.get(0), StringTableJ.get(2), null, 24);

        // Without a stored limit, the provider's getConnectionLimit is shown as a string, and
        // DispatchTask receives that same string as the current value.
        String connLimitStr = attributeStorage.get(ResourceStrings.getString(3));
        if (connLimitStr == null) {
            StreamProvider streamProvider6 = this.provider.provider;
            connLimitStr = String.valueOf(streamProvider6.getConnectionLimit());
        }
        String connectionsLabel = App.context.getString(R.string.max_connections);
        DialogBuilder.addItem(newMenu, connectionsLabel, connLimitStr, null, false, false, new IntResult(60),
                null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(connLimitStr, this, 21), 524252);

        String mappingsLabel = StringTableC.get(0);
        // The summary row shows each stored mapping as key, StringDecoder5.decode(3) and value,
        // with entries joined by TextTypeLooper.lookup(1). It reads the same JSON key that
        // showMappingsMenu lists.
        Map mappings = JsonParser.parseMap(attributeStorage.get(StringTableD.get(3)));
        ArrayList mappingLines = new ArrayList<>(mappings.size());
        for (Map.Entry entry : (Set<Map.Entry>) mappings.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            mappingLines.add(key + StringDecoder5.decode(3) + value);
        }
        String valueStr = StringUtils2.normalize(CollectionUtils.joinToString(mappingLines, TextTypeLooper.lookup(1), null, null, null, 62));
        DialogBuilder.addItem(newMenu, mappingsLabel, valueStr, null, false, false, null, 1393, null, null,
                null, null, false, null, null, false, null, null, null, new ActionTask3(this, 0), 524220);

        // This toggle is added only while Settings2.flagSetting.get(true) returns true.
        if (Settings2.flagSetting.get(true)) {
            this.addToggleItem(newMenu, ToggleLabelStrings.get(2), StringTableS.get(0), false);
        }

        DialogBuilder.addText(newMenu, App.context.getString(R.string.cfg_section_lists), null, 2);

        StreamProvider streamProvider7 = this.provider.provider;
        streamProvider7.onPrepare(newMenu, this, ListsSectionKeys.get(2));

        ProviderType descPlaylistType = this.provider.typeDescriptor;
        // Two non-inverted list toggles, added only for accounts that are not local.
        if (!descPlaylistType.isLocal()) {
            String categoryLabel2 = App.context.getString(R.string.cfg_no_categories);
            this.addToggleItem(newMenu, categoryLabel2, CategoryOptionKeys.get(2), false);

            String orderLabel = App.context.getString(R.string.replace_provider_order_abc);
            this.addToggleItem(newMenu, orderLabel, StringTable30.lookup(3), false);
        }

        DialogBuilder.addText(newMenu, App.context.getString(R.string.settings_epg), null, 2);

        StreamProvider streamProvider8 = this.provider.provider;
        streamProvider8.onPrepare(newMenu, this, StringTableQ.get(2));

        ProviderType epgDescriptor = this.provider.typeDescriptor;
        // EPG rows are added only for accounts that are not local.
        if (!epgDescriptor.isLocal()) {
            String shiftText = attributeStorage.get(StringTableP.get(4));
            Integer shiftValue;
            // toIntOrNull with radix 10 turns a non-numeric value into null. A value of 0 is then
            // treated like a missing one, so neither case gets a duration.
            if (shiftText != null) {
                shiftValue = kotlin.text.StringsKt.toIntOrNull(shiftText, 10);
            } else {
                shiftValue = null;
            }

            // Values from -12 to 12 are converted separately; larger ones are scaled by 1000.
            Timeout2 shiftDuration;
            if (shiftValue != null && shiftValue.intValue() != 0) {
                int shift = shiftValue;
                // For example, 3 gives 3 * 3600000 = 10800000 ms (three hours), while 5400 gives
                // 5400 * 1000.0 = 5400000 ms (90 minutes). The upper test is shift < 13, so 12
                // still counts as hours.
                if (-12 <= shift && shift < 13) {
                    shiftDuration = new Timeout2(shift * 3600000L);
                } else {
                    shiftDuration = new Timeout2((long) (shiftValue.doubleValue() * 1000.0));
                }
            } else {
                shiftDuration = null;
            }

            String currentShift;
            if (shiftDuration == null) {
                currentShift = null;
            } else {
                // The row shows the duration formatted from millis, or null when no shift is
                // stored.
                currentShift = DurationFormat.formatDuration(shiftDuration.millis);
            }
            String timeShiftLabel = App.context.getString(R.string.cfg_time_shift_from_utc);
            DialogBuilder.addItem(newMenu, timeShiftLabel, currentShift, null, false, false,
                    new IntResult(66), null, null, null, null, null, false, null, null, false, null, null, null,
                    new ActionRunner(this, shiftDuration, 13), 524252);

            String disableEpgLabel = App.context.getString(R.string.disable_provider_epg);
            this.addToggleItem(newMenu, disableEpgLabel, StringTableR.get(0), false);

            String epgTitle = StringBuilders.of(App.context.getString(R.string.btn_provider_attr_epg)).append(StringTableV.get(1)).toString();
            // Stored under StringTableQ.get(2), the same key passed to onPrepare for this section.
            // Mask 40 (8|0x20) disables this row and drops the default id of 16, but keeps
            // IntResult(3).
            addSimpleItem(this, newMenu, epgTitle, StringTableQ.get(2), new IntResult(3), 40);

            String lookingBack = StringBuilders.of(App.context.getString(R.string.btn_provider_attr_epg)).append(StringTableT.get(2)).toString();
            // Mask 32 leaves this row and the next three enabled without an item id. Each gets its
            // own IntResult, from 4 to 7.
            addSimpleItem(this, newMenu, lookingBack, EpgSourceKeys.get(4), new IntResult(4), 32);

            String otherName = StringBuilders.of(App.context.getString(R.string.btn_provider_attr_epg)).append(StringTableW.get(1)).toString();
            addSimpleItem(this, newMenu, otherName, EpgOptionKeys.get(3), new IntResult(5), 32);

            String otherName2 = StringBuilders.of(App.context.getString(R.string.btn_provider_attr_epg)).append(EpgLabelSuffixes.get(4)).toString();
            addSimpleItem(this, newMenu, otherName2, EpgAttributeKeys.get(3), new IntResult(6), 32);

            String otherName3 = StringBuilders.of(App.context.getString(R.string.btn_provider_attr_epg)).append(StringDecoder42.decodeString(0)).toString();
            addSimpleItem(this, newMenu, otherName3, EpgExtraKeys.get(0), new IntResult(7), 32);
        }

        newMenu.show(this.activity);
    }

    /**
     * Reads the stored renames from extras under RenameMapKeys.get(3) as comma-separated pairs
     * split at '='. It then shows one row per given item, with that item's current new name as the
     * value.
     */
    public final void showRenameCategories(List<String> items) {
        String categoryGroupsLabel = this.provider.extras.get(RenameMapKeys.get(3));
        Map categoryGroups;
        if (categoryGroupsLabel != null) {
            Iterable parts = (Iterable) TextHelpers.split(categoryGroupsLabel, new char[]{','}, 0, 6);
            int capacity = MapCapacity.forSize(CollectionUtils.sizeOrDefault(parts, 10));
            // Capacity comes from MapCapacity.forSize on the part count, with a floor of 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            categoryGroups = new LinkedHashMap<>(initialCapacity);
            for (String part : (Iterable<String>) parts) {
                // Each part is split at '=' into the original name and the new name, and the part
                // itself is passed as the third argument to both calls. If a name repeats, put
                // keeps the later pair.
                categoryGroups.put(TextHelpers.substringBefore('=', part, part), TextHelpers.substringAfter('=', part, part));
            }
        } else {
            categoryGroups = EmptyMaps.EMPTY;
        }
        // A mutable LinkedHashMap copy is made even when the source is the shared EMPTY map, and
        // every row's CategoryRenameAction receives this same copy.
        LinkedHashMap initialEntries = new LinkedHashMap<>(categoryGroups);

        String rangeFilter = App.context.getString(R.string.rename_provider_categories);
        String titleBase = App.context.getString(R.string.menu_live);
        String valueStr = StringBuilders.of(rangeFilter).append(StringTableF.get(4)).append(titleBase).append(StringTableG.get(1)).toString();
        ForwardingAction dismissAction = new ForwardingAction(this, 1);
        DialogBuilder newMenu = new DialogBuilder(12, dismissAction, valueStr, false);

        // Rows follow the order of items; an item with no stored rename shows a null value.
        for (String itemKey : items) {
            DialogBuilder.addItem(newMenu, itemKey, (CharSequence) initialEntries.get(itemKey), null, false, false, null, null, null, null, null, null, false,
                    null, null, false, null, null, null, new CategoryRenameAction(itemKey, this, items, initialEntries, 3), 524284);
        }

        newMenu.show(this.activity);
    }
}
