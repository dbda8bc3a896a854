/*
 * Builds and shows three option dialogs for a channel group: actions applied to the group's
 * channels together, a per-category options menu, and a sort-mode picker. Each method creates a
 * DialogBuilder, appends items with DialogBuilder.addItem or addText, and ends by calling
 * show(activity). Conditional items are left out by not calling addItem at all. Every label is
 * read through App.context, so that field must be set before any of these methods runs. Item
 * actions receive the group, the activity and the onResult callback. showChannelOptions also
 * shares one Reporter and two Logger5 instances among its items, and showCategoryOptions picks one
 * of three menus by the group's type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelMenus2 {
    /**
     * Shows the menu for acting on all channels of a group at once, titled with
     * R.string.action_with_multiple_channels. The DeferredAction9 goes to the builder's
     * constructor rather than to an item, and it gets the same group, activity and onResult as the
     * items. Favorites, restrict access, child lock and time shift depend on settings read at call
     * time. The menu therefore matches the state when it is opened and is not rebuilt if those
     * settings change while it is shown.
     */
    public static void showChannelOptions(ChannelGroup channelGroup, Function0 onResult, Activity activity) {
        Context context = App.context;
        // The conditional yields the same reference on both branches, so getString is always
        // called on App.context itself. This method must not run before App.context is assigned.
        // The same pattern is used for every label below.
        String title = (context == null ? null : context).getString(R.string.action_with_multiple_channels);
        DialogBuilder dialog =
                new DialogBuilder(12, new DeferredAction9(channelGroup, activity, onResult, 2), title, false);
        DialogBuilder.addText(dialog, channelGroup.name, null, 2);

        // One SwitchSupplier inside one Logger5 is shared by the favorites, move, restrict,
        // child-lock, change-number, codec, tags and time-shift items. One TaskLambda inside
        // another Logger5 is shared by the hide and restore items. Those items therefore work on a
        // common instance instead of each building its own.
        final SwitchSupplier switchSupplier = new SwitchSupplier(channelGroup, 0);
        final Logger5 switchLazy = new Logger5(switchSupplier);
        final TaskLambda taskLambda = new TaskLambda(5, channelGroup);
        final Logger5 taskLazy = new Logger5(taskLambda);
        // This single Reporter, built from the group, activity and onResult, is handed to the
        // action of every item in this menu.
        final Reporter reporter = new Reporter(channelGroup, activity, onResult, 0);

        // The value is unboxed, so read must return a non-null Integer. Any value of 0 or more
        // adds the favorites item: 0 shows it, and -1 leaves it out.
        Integer i = (Integer) Settings2.channelSortFlag.read(true);
        if (i.intValue() >= 0) {
            Context context2 = App.context;
            // Only this item and the restore item pass an IntResult, 99 here, in the seventh
            // position and leave the next numeric argument null. Both also end with 524238 instead
            // of 524206.
            DialogBuilder.addItem(dialog,
                    (context2 == null ? null : context2).getString(R.string.category_fav_channels),
                    null,
                    null,
                    false,
                    true,
                    new IntResult(99),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ActionTask6(activity, reporter, switchLazy, onResult, 0),
                    524238);
        }

        // The hide, move-to-category, change-number, codec, tags and restore items are added on
        // every call; only the items around them depend on settings.
        Context context2 = App.context;
        DialogBuilder.addItem(dialog,
                (context2 == null ? null : context2).getString(R.string.channel_more_hide_desc),
                null,
                null,
                false,
                true,
                null,
                447,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new BrowseLoadTask(activity, channelGroup, taskLazy, onResult, reporter, 0),
                524206);

        Context context3 = App.context;
        DialogBuilder.addItem(dialog,
                (context3 == null ? null : context3).getString(R.string.channel_move_cat),
                null,
                null,
                false,
                true,
                null,
                593,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new MoveCategoryAction(activity, reporter, channelGroup, switchLazy, onResult, 0),
                524206);

        Logger5 pinManager = PinManager.logger;
        // Restrict access is offered only when a PIN exists and the group's type is not locked. A
        // locked type with a PIN set, or any group without a PIN, gets no such item.
        if (PinManager.isPinSet() && !channelGroup.type.isLocked()) {
            Context context4 = App.context;
            DialogBuilder.addItem(dialog,
                    (context4 == null ? null : context4).getString(R.string.ch_man_restrict_access),
                    null,
                    null,
                    false,
                    true,
                    null,
                    776,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ShowTagsAction(1, reporter, onResult, switchLazy, activity),
                    524206);
        }

        // The child-lock item appears only while the child-lock setting is off. Once that setting
        // is on, the menu no longer offers it.
        if (!Settings2.childLockEnabled.isEnabled()) {
            Context context4 = App.context;
            DialogBuilder.addItem(dialog,
                    (context4 == null ? null : context4).getString(R.string.ch_manage_child_on),
                    null,
                    null,
                    false,
                    true,
                    null,
                    1677,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new DeferredAction3(activity, reporter, switchLazy, onResult, 4),
                    524206);
        }

        Context context5 = App.context;
        DialogBuilder.addItem(dialog,
                (context5 == null ? null : context5).getString(R.string.ch_opt_change_number),
                null,
                null,
                false,
                true,
                null,
                932,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new DialogActions(1, reporter, onResult, switchLazy, activity),
                524206);

        Context context6 = App.context;
        DialogBuilder.addItem(dialog,
                (context6 == null ? null : context6).getString(R.string.play_switch_codec),
                null,
                null,
                false,
                true,
                null,
                1040,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new AddItemAction(reporter, activity, switchLazy, 3),
                524206);

        Context context7 = App.context;
        // ShowTagsAction is used with first argument 0 for this tags item and with 1 for the
        // restrict-access item above. The other arguments are the same in both.
        DialogBuilder.addItem(dialog,
                (context7 == null ? null : context7).getString(R.string.select_tags),
                null,
                null,
                false,
                true,
                null,
                1272,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new ShowTagsAction(0, reporter, onResult, switchLazy, activity),
                524206);

        // The time-shift item exists only while timeShiftDefaults is active. Its label joins the
        // R.string.cfg_time_shift_from_utc text with the string from LabelTable2.decode(1), using
        // the builder returned by DispatchingAction.newBuilderWith.
        if (SettingsDefaults2.timeShiftDefaults.isActive()) {
            Context context7b = App.context;
            String label = DispatchingAction.newBuilderWith(
                    (context7b == null ? null : context7b).getString(R.string.cfg_time_shift_from_utc))
                    .append(LabelTable2.decode(1)).toString();
            // This DeferredAction3 receives the group and no onResult, with last argument 3. The
            // child-lock item builds the same class with onResult in place of the group and last
            // argument 4.
            DialogBuilder.addItem(dialog,
                    label,
                    null,
                    null,
                    false,
                    true,
                    null,
                    2387,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new DeferredAction3(activity, channelGroup, reporter, switchLazy, 3),
                    524206);
        }

        Context contextReset = App.context;
        // Restore uses DialogActions with first argument 0 and the TaskLambda-backed Logger5. The
        // change-number item uses first argument 1 and the SwitchSupplier-backed one.
        DialogBuilder.addItem(dialog,
                (contextReset == null ? null : contextReset).getString(R.string.restore_state),
                null,
                null,
                false,
                true,
                new IntResult(67),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new DialogActions(0, reporter, onResult, taskLazy, activity),
                524238);

        // show runs only after every conditional item has been decided and added.
        dialog.show(activity);
    }

    /**
     * Shows the options menu for one category, or nothing at all. Locked types are split by
     * ordinal: 15 gets no menu, 16 gets rename plus main-screen placement, and every other locked
     * type gets a fixed set of category actions. Unlocked groups get a fuller editing menu with
     * hide or show, rename, type change and placement. onRearrange may be null, in which case
     * neither menu adds a rearrange item.
     */
    public static void showCategoryOptions(ChannelGroup channelGroup, Activity activity, Function0 onResult, kotlin.jvm.functions.Function1 onRearrange) {
        // The cast unboxes the stored value, so it must be a non-null Integer. The value gates the
        // whole menu, since nothing is shown below 0. For unlocked groups it also gates the
        // change-type item, which needs a value above 0. For example, -1 shows nothing, 0 shows
        // the menu without change type, and 2 shows it with change type.
        int i = (int) Settings2.timeShiftOffset.read(true);
        // The favoritesEnabled flag is memoized in ActivityExitHelper.cachedEnabled. The first
        // call reads the setting and stores the result, and later calls reuse the stored value
        // without reading the setting again while that field stays non-null.
        Boolean bool = ActivityExitHelper.cachedEnabled;
        boolean enabled;
        if (bool != null) {
            enabled = bool;
        } else {
            enabled = Settings2.favoritesEnabled.readBoolean(true);
            ActivityExitHelper.cachedEnabled = enabled;
        }
        // A true flag suppresses every menu here, and so does a negative setting value; both
        // checks come before the type is looked at.
        if (enabled || i < 0) {
            return;
        }
        if (channelGroup.type.isLocked()) {
            int ordinal = channelGroup.type.ordinal();
            // locked type 15 has no menu, locked type 16 only offers renaming and main screen placement
            if (ordinal == 15) {
                return;
            }
            if (ordinal == 16) {
                // None of the builders in this method gets a constructor action: the second
                // argument is null, unlike the builder in showChannelOptions.
                DialogBuilder dialog2 = new DialogBuilder(14, null, channelGroup.name, false);
                // The key is the PrefixProvider.get(1) prefix followed by the group name. It is
                // given to both actions and compared with the main-screen slots to set the
                // checkbox.
                String strConcat = PrefixProvider.get(1) + channelGroup.name;
                // The three main-screen slots are passed to both actions as one list, so either
                // action can read or change any of them.
                List listAsList = Arrays.asList(SettingsDefaults2.mainScreenCategory1,
                        SettingsDefaults2.mainScreenCategory2, SettingsDefaults2.mainScreenCategory3);
                Context context = App.context;
                DialogBuilder.addItem(dialog2,
                        (context == null ? null : context).getString(R.string.ch_manage_rename),
                        null,
                        null,
                        false,
                        true,
                        null,
                        1108,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new RenameAction(channelGroup, activity, listAsList, onResult, strConcat),
                        524206);
                Context context2 = App.context;
                String strConcat2 = (context2 == null ? null : context2).getString(R.string.show_on_main_screen);
                Iterable iterable = listAsList;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                // Collects the slots' channel ids and drops null ones, so an empty slot never
                // matches. The main-screen item starts checked when any remaining id equals the
                // prefixed key built above.
                while (it.hasNext()) {
                    CacheKeyInfo defaultConfig = (CacheKeyInfo) it.next();
                    String flagCacheKey = defaultConfig.getChannelId();
                    if (flagCacheKey != null) {
                        arrayList.add(flagCacheKey);
                    }
                }
                DialogBuilder.addItem(dialog2,
                        strConcat2,
                        null,
                        null,
                        false,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        arrayList.contains(strConcat),
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new BackgroundTask(strConcat, listAsList, activity, 1),
                        523246);
                dialog2.show(activity);
                return;
            }
            // All locked types other than 15 and 16 share this menu. Recent adds a clear-list item
            // and loses the sort item, and New adds a mark-all-viewed item.
            DialogBuilder dialog3 = new DialogBuilder(14, null, channelGroup.name, false);
            if (channelGroup.type == GroupType.Recent) {
                Context context3 = App.context;
                DialogBuilder.addItem(dialog3,
                        (context3 == null ? null : context3).getString(R.string.clear_list),
                        null,
                        null,
                        false,
                        false,
                        new IntResult(37),
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new SdfFactory(6),
                        524254);
            }
            // Here rearrange needs both a callback and Comparators.enabled. The unlocked menu
            // below checks only for the callback.
            if (onRearrange != null && Comparators.enabled) {
                Context contextRearrange = App.context;
                DialogBuilder.addItem(dialog3,
                        (contextRearrange == null ? null : contextRearrange).getString(R.string.pos_rearrange),
                        null,
                        null,
                        false,
                        true,
                        null,
                        1211,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new DispatchTask(onRearrange, channelGroup, 7),
                        524206);
            }
            // The start-on item starts checked when the group name begins with the string
            // preference that AppSettings reads under the key from
            // ResourceStringDecoder3.decodeString(1). ClearSessionAction gets the same flag, so it
            // knows the state the user is toggling from.
            boolean z = StringAffixes.startsWith(channelGroup.name,
                    AppSettings.getStringPref(AppState2.settings,
                            ResourceStringDecoder3.decodeString(1)));
            Context context5 = App.context;
            DialogBuilder.addItem(dialog3,
                    (context5 == null ? null : context5).getString(R.string.cat_manage_start_this_cat_on),
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    z,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ClearSessionAction(z, channelGroup),
                    523262);
            // Mark all viewed exists only for the New type. Its CallbackTask gets onResult alone,
            // without the group or the activity.
            if (channelGroup.type == GroupType.New) {
                Context context4 = App.context;
                DialogBuilder.addItem(dialog3,
                        (context4 == null ? null : context4).getString(R.string.mark_all_viewed),
                        null,
                        null,
                        false,
                        false,
                        null,
                        300,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new CallbackTask(onResult, 1),
                        524222);
            }
            Context context6 = App.context;
            DialogBuilder.addItem(dialog3,
                    (context6 == null ? null : context6).getString(R.string.action_with_multiple_channels),
                    null,
                    null,
                    false,
                    true,
                    null,
                    958,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new DeferredAction2(channelGroup, activity, onResult),
                    524206);
            if (channelGroup.type != GroupType.Recent) {
                Context context7 = App.context;
                String strConcat3 = (context7 == null ? null : context7).getString(R.string.select_sort_order);
                String str;
                // The subtitle reads yes when the group has its own sortMode and by-default when
                // sortMode is null. The chosen mode itself is not shown.
                if (channelGroup.getSettings().sortMode != null) {
                    Context context8 = App.context;
                    str = (context8 == null ? null : context8).getString(R.string.yes);
                } else {
                    Context context9 = App.context;
                    str = (context9 == null ? null : context9).getString(R.string.by_default);
                }
                DialogBuilder.addItem(dialog3,
                        strConcat3,
                        str,
                        null,
                        false,
                        true,
                        null,
                        1210,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new SortModeAction(channelGroup, activity, onResult),
                        524204);
            }
            // Unlike the ordinal-16 menu, this check compares the slots' ids with channelGroup.id
            // rather than with a prefixed name. The result is cast to ArrayList, so nonNullList
            // must return one or the cast throws.
            List listNonNullList = ArrayUtils.nonNullList(
                    SettingsDefaults2.mainScreenCategory1.getChannelId(),
                    SettingsDefaults2.mainScreenCategory2.getChannelId(),
                    SettingsDefaults2.mainScreenCategory3.getChannelId());
            Context context10 = App.context;
            DialogBuilder.addItem(dialog3,
                    (context10 == null ? null : context10).getString(R.string.show_on_main_screen),
                    null,
                    null,
                    false,
                    true,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ((ArrayList) listNonNullList).contains(channelGroup.id),
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ClosureTask(channelGroup, activity, 5),
                    523246);
            Context context11 = App.context;
            DialogBuilder.addItem(dialog3,
                    (context11 == null ? null : context11).getString(R.string.categories_visibility),
                    null,
                    null,
                    false,
                    true,
                    null,
                    2154,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new TaskInvoker2(activity, onResult, 2),
                    524206);
            Context context12 = App.context;
            DialogBuilder.addItem(dialog3,
                    (context12 == null ? null : context12).getString(R.string.cfg_channel_manager_categories),
                    null,
                    null,
                    false,
                    false,
                    new IntResult(73),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ManageCategoriesAction(activity, 0),
                    524254);
            dialog3.show(activity);
            return;
        }
        // Unlocked groups: the hidden state decides whether the menu shows a status line plus a
        // show item, or a hide item instead.
        DialogBuilder dialog4 = new DialogBuilder(14, null, channelGroup.name, false);
        Boolean bool2 = channelGroup.getSettings().hidden;
        Boolean bool3 = Boolean.TRUE;
        // hidden is a Boolean that may be null. Only an explicit TRUE counts as hidden, so null
        // and FALSE both lead to the hide item.
        boolean zAreEqual = ObjectUtils.areEqual(bool2, bool3);
        if (zAreEqual) {
            DialogBuilder.addText(dialog4, null, R.string.ch_manage_status_hidden, 1);
        }
        if (zAreEqual) {
            Context contextShow = App.context;
            DialogBuilder.addItem(dialog4,
                    (contextShow == null ? null : contextShow).getString(R.string.ch_manage_show),
                    null,
                    null,
                    false,
                    true,
                    null,
                    2071,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new DispatchTask(channelGroup, onResult, 6),
                    524206);
        } else {
            Context contextHide = App.context;
            DialogBuilder.addItem(dialog4,
                    (contextHide == null ? null : contextHide).getString(R.string.channel_more_hide_desc),
                    null,
                    null,
                    false,
                    true,
                    null,
                    447,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new DeferredAction2(channelGroup, onResult, activity),
                    524206);
        }
        Context contextVis = App.context;
        DialogBuilder.addItem(dialog4,
                (contextVis == null ? null : contextVis).getString(R.string.categories_visibility),
                null,
                null,
                false,
                true,
                null,
                2154,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new GroupVisibilityAction(activity, channelGroup, onResult),
                524206);
        // Rename uses the Reporter class with last argument 1, created just for this item.
        // showChannelOptions builds one with 0 and shares it among all its items.
        Context contextRename = App.context;
        DialogBuilder.addItem(dialog4,
                (contextRename == null ? null : contextRename).getString(R.string.ch_manage_rename),
                null,
                null,
                false,
                true,
                null,
                1108,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new Reporter(channelGroup, activity, onResult, 1),
                524206);
        // Offered only when the setting read at the top is above 0. The position that holds a
        // fixed number for other items takes channelGroup.type.icon here. ChangeTypeAction also
        // receives onRearrange, which may be null.
        if (i > 0) {
            Context contextChangeType = App.context;
            String strConcat4 = (contextChangeType == null ? null : contextChangeType).getString(R.string.change_category_type);
            GroupType type = channelGroup.type;
            DialogBuilder.addItem(dialog4,
                    strConcat4,
                    null,
                    null,
                    false,
                    true,
                    null,
                    type.icon,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new ChangeTypeAction(activity, channelGroup, onResult, onRearrange),
                    524174);
        }
        // In the unlocked menu rearrange needs only a non-null onRearrange. BoundAction receives
        // that callback together with the group.
        if (onRearrange != null) {
            Context contextRearrange2 = App.context;
            DialogBuilder.addItem(dialog4,
                    (contextRearrange2 == null ? null : contextRearrange2).getString(R.string.pos_rearrange),
                    null,
                    null,
                    false,
                    true,
                    null,
                    1211,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new BoundAction(onRearrange, channelGroup, 0),
                    524206);
        }
        Logger5 pinManager2 = PinManager.logger;
        // Restrict access appears whenever a PIN is set, whatever the group's type. It starts
        // checked only when the group's restricted setting is exactly TRUE. It is the only item
        // here with a value in the third argument position: a CallbackDispatcher4 over the group.
        if (PinManager.isPinSet()) {
            Context contextRestrict = App.context;
            String strConcat5 = (contextRestrict == null ? null : contextRestrict).getString(R.string.ch_man_restrict_access);
            boolean zAreEqual2 = ObjectUtils.areEqual(channelGroup.getSettings().restricted, bool3);
            DialogBuilder.addItem(dialog4,
                    strConcat5,
                    null,
                    new CallbackDispatcher4(2, channelGroup),
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    zAreEqual2,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new RestrictAccessAction(6, channelGroup),
                    523258);
        }
        Context contextMulti = App.context;
        DialogBuilder.addItem(dialog4,
                (contextMulti == null ? null : contextMulti).getString(R.string.action_with_multiple_channels),
                null,
                null,
                false,
                true,
                null,
                958,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new DeferredAction2(channelGroup, activity, onResult),
                524206);
        // Same start-on check as in the locked menu, based on the group name's prefix, with the
        // flag passed on to ClearSessionAction.
        boolean z2 = StringAffixes.startsWith(channelGroup.name,
                AppSettings.getStringPref(AppState2.settings,
                        ResourceStringDecoder3.decodeString(1)));
        Context contextStart = App.context;
        DialogBuilder.addItem(dialog4,
                (contextStart == null ? null : contextStart).getString(R.string.cat_manage_start_this_cat_on),
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                z2,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new ClearSessionAction(z2, channelGroup),
                523262);
        Context contextSort = App.context;
        String strConcat6 = (contextSort == null ? null : contextSort).getString(R.string.select_sort_order);
        String str2;
        // Same subtitle rule as the locked menu: yes when sortMode is set, by-default when it is
        // null.
        if (channelGroup.getSettings().sortMode != null) {
            Context contextYes = App.context;
            str2 = (contextYes == null ? null : contextYes).getString(R.string.yes);
        } else {
            Context contextDefault = App.context;
            str2 = (contextDefault == null ? null : contextDefault).getString(R.string.by_default);
        }
        DialogBuilder.addItem(dialog4,
                strConcat6,
                str2,
                null,
                false,
                true,
                null,
                1210,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new SortModeAction(channelGroup, activity, onResult),
                524204);
        // Same main-screen check as the locked menu, comparing slot ids with channelGroup.id. It
        // carries the same ArrayList cast requirement.
        List listNonNullList2 = ArrayUtils.nonNullList(
                SettingsDefaults2.mainScreenCategory1.getChannelId(),
                SettingsDefaults2.mainScreenCategory2.getChannelId(),
                SettingsDefaults2.mainScreenCategory3.getChannelId());
        Context contextShowMain = App.context;
        DialogBuilder.addItem(dialog4,
                (contextShowMain == null ? null : contextShowMain).getString(R.string.show_on_main_screen),
                null,
                null,
                false,
                true,
                null,
                null,
                null,
                null,
                null,
                ((ArrayList) listNonNullList2).contains(channelGroup.id),
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new ActionRunner(channelGroup, activity, 4),
                523246);
        // targetName becomes the item's subtitle. When it is null, the item gets the same null
        // subtitle as items that pass none.
        String targetName = channelGroup.getSettings().targetName;
        Context contextOther = App.context;
        DialogBuilder.addItem(dialog4,
                (contextOther == null ? null : contextOther).getString(R.string.place_in_other_category),
                targetName,
                null,
                false,
                true,
                null,
                586,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                new ActivityLaunchAction2(activity, channelGroup, onResult, onRearrange),
                524204);
        dialog4.show(activity);
    }

    /**
     * Shows the sort-mode picker for a group, with one item per choice: default under key null,
     * and keys 0 to 3 for the frequency, provider, name and number labels. Picking an item runs a
     * TaskDispatcher3 carrying the group, activity, onResult and that item's key. The builder
     * itself gets a BackgroundTask over the same group, activity and onResult.
     */
    public static void showSortModeDialog(ChannelGroup channelGroup, Function0 onResult, Activity activity) {
        Context context = App.context;
        DialogBuilder dialog = new DialogBuilder(
                12,
                new BackgroundTask(channelGroup, activity, onResult, 2),
                (context == null ? null : context).getString(R.string.settings_channel_sort_mode),
                false);
        // The group's current sortMode, possibly null, decides which item starts checked. A stored
        // 2 checks the name item, and a null sortMode pairs with the null key of the default item.
        Integer sortMode = channelGroup.getSettings().sortMode;
        Context contextDefault = App.context;
        Pair3 byDefault = new Pair3(null,
                (contextDefault == null ? null : contextDefault).getString(R.string.by_default));
        ChannelSortMode frequency = ChannelSortMode.Frequency;
        Context contextFreq = App.context;
        Pair3 byFrequency = new Pair3(0,
                (contextFreq == null ? null : contextFreq).getString(R.string.settings_channel_sort_mode_freq));
        Context contextProv = App.context;
        Pair3 byProvider = new Pair3(1,
                (contextProv == null ? null : contextProv).getString(R.string.settings_channel_sort_mode_prov));
        Context contextName = App.context;
        Pair3 byName = new Pair3(2,
                (contextName == null ? null : contextName).getString(R.string.settings_channel_sort_mode_name));
        Context contextNumb = App.context;
        Pair3 byNumber = new Pair3(3,
                (contextNumb == null ? null : contextNumb).getString(R.string.settings_channel_sort_mode_numb));
        // The cast on the next line requires every key to be an Integer or null, which the five
        // pairs above satisfy. Keys must also stay distinct, since a map holds one entry per key
        // and a duplicate would drop an item from the picker.
        for (Map.Entry entry : (Set<Map.Entry>) ListUtils.mapOf(byDefault, byFrequency, byProvider, byName, byNumber).entrySet()) {
            Integer key = (Integer) entry.getKey();
            DialogBuilder.addItem(dialog,
                    (String) entry.getValue(),
                    null,
                    null,
                    false,
                    true,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ObjectUtils.areEqual(sortMode, key),
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    new TaskDispatcher3(channelGroup, activity, onResult, key, 1),
                    523246);
        }
        dialog.show(activity);
    }
}
