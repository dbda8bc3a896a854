/*
 * Builds the "mass hide" dialogs that let the user mark channels, groups, categories or status
 * entries as visible or hidden. Each show method gathers candidate items, usually from
 * AppState2.repository, filters them by the enabled account ids, and configures a
 * SelectionDialogBuilder or DialogBuilder before showing it. When a name index is available, the
 * dialog also gets grouping hooks: a key function, a label function and a group-changed callback.
 * The int flags parameters clear arguments by bit, so a caller can leave an argument out and have
 * it treated as null.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelHideMenu {
    public static final int NONE = 0;
    /**
     * Timeout attached to the close entry in showHideStatusMenu.
     */
    public static final long DEFAULT_DELAY = (long) CutoutModeReader.scaledDelay(10, 1000.0);

    /**
     * Lists the channels of one group for hiding. If channels is null, or flag bit 8 clears it,
     * the list comes from the repository for the group. Flag bit 4 clears the channel passed as
     * the dialog's current item. onChanged is run through a GuardedTask when the selection is
     * applied.
     */
    public static void showChannelHideMenu(Activity activity,
                                           ChannelGroup group,
                                           Channel2 channel,
                                           List channels,
                                           Function0 onChanged,
                                           int flags) {
        if ((flags & 4) != 0) {
            channel = null;
        }
        if ((flags & 8) != 0) {
            channels = null;
        }

        final int[] enabledIndexes = AppSettings.getEnabledAccountIds();

        Iterable source = (Iterable) (channels == null
                ? ChannelRepository.collectChannels(AppState2.repository, group, false, true, false, false, 0x0000003a)
                : channels);

        ArrayList<Object> forgeObj = new ArrayList<>();
        for (Object item : source) {
            Channel2 chan = (Channel2) item;
            // An empty id array means no account filter, so every channel is kept; otherwise only
            // channels whose providerId is among the enabled ids are kept.
            if (enabledIndexes.length == 0 ||
                    ArrayUtils.containsInt(chan.providerId, enabledIndexes)) {
                forgeObj.add(chan);
            }
        }

        SelectionDialogBuilder builder = new SelectionDialogBuilder(
                activity,
                App.appContext.getString(R.string.mass_hide_header),
                forgeObj,
                new ValueProvider(17),
                new SettingsLambda(16),
                new OptionLabelFactory(3));
        builder.title = group.name;
        builder.selectAllLabel = App.appContext.getString(R.string.mark_all_visible);
        builder.selectNoneLabel = App.appContext.getString(R.string.mark_all_hidden);
        builder.compact = true;
        builder.current = channel;
        builder.onApply = new GuardedTask(onChanged, 1);
        SelectionDialogBuilder.show(builder, null, 3);
    }

    /**
     * Lists channel groups for hiding, scoped to one account or, if none is given, to all enabled
     * accounts. Flag bits 2, 4 and 8 clear group, account and onDone. With an account it uses only
     * that account's id, e.g. account id 3 gives {3}.
     */
    public static void showMassHideMenu(
            Activity activity,
            ChannelGroup group,
            Account2 account,
            Function0 onDone,
            int flags) {
        final ChannelGroup group2 = (flags & 2) != 0 ? null : group;
        final Account2 account2 = (flags & 4) != 0 ? null : account;
        final Function0 onDone2 = (flags & 8) != 0 ? null : onDone;
        int[] indexes = (account2 != null)
                ? new int[]{account2.id}
                : AppSettings.getEnabledAccountIds();
        List groups = ChannelRepository.getAllGroups(AppState2.repository, 5);
        if (indexes.length != 0) {
            // Keep only groups that contain at least one channel from the selected sources.
            ArrayList<Object> filtered = new ArrayList<>();
            for (Object item : groups) {
                ChannelGroup candidate = (ChannelGroup) item;
                Iterable groupChannels = (Iterable) ChannelRepository.collectChannels(
                        AppState2.repository, candidate, false, true, false, false, 50);
                for (Object channelItem : groupChannels) {
                    if (ArrayUtils.containsInt(((Channel2) channelItem).providerId, indexes)) {
                        filtered.add(candidate);
                        // Stops at the first matching channel so each group is added at most once,
                        // keeping the order of getAllGroups.
                        break;
                    }
                }
            }
            groups = filtered;
        }
        NameIndex iptvMapping =
                AppState2.channels.getNameIndex(AppState2.channels.index);
        // Grouping by the name index starts on only when an account is given, the index has names,
        // the setting is on (default true) and the account's "womvd" extra is not "1".
        final boolean groupByMapping =
                (account2 != null) &&
                (!iptvMapping.names.isEmpty()) &&
                Settings2.GROUP_BY_MAPPING.getBoolean(true) &&
                (!ObjectUtils.equal(account2.extras.get("womvd"), "1"));
        // Mutable flag passed to both onGroupChanged and onBuilt, so both read and write the same
        // grouping state during the dialog's life.
        final BooleanHolder groupByName = new BooleanHolder();
        groupByName.value = groupByMapping;
        SelectionDialogBuilder selection = new SelectionDialogBuilder(
                activity,
                App.appContext.getString(R.string.mass_hide_header),
                groups,
                new MassHideGroupLambda(12),
                new MassHideGroupLambda(15),
                new MassHideGroupLambda(7));
        selection.hint = App.appContext.getString(R.string.cfg_channel_manager_categories);
        selection.title = (account2 != null) ? account2.name : null;
        selection.selectAllLabel = App.appContext.getString(R.string.mark_all_visible);
        selection.selectNoneLabel = App.appContext.getString(R.string.mark_all_hidden);
        selection.compact = true;
        selection.groupKeyOf = new GroupKeyFunction(4, iptvMapping);
        selection.labelOf = new DispatchingLambda(8, iptvMapping);
        selection.onGroupChanged = new MassHideGroupLambda(5, groupByName);
        // onBuilt is attached only when grouping starts on; if it starts off, only onGroupChanged
        // gets the shared flag.
        if (groupByMapping) {
            selection.onBuilt = new LibraryChecklistAction(groupByName, 0);
        }
        selection.current = group2;
        selection.onApply = new MassHideApply(onDone2, 3);
        SelectionDialogBuilder.show(selection, null, 3);
    }

    /**
     * Small action dialog for an item already hidden: status text, an undo entry, a hide-others
     * entry when onHideOthers is non-null, and a close entry that uses DEFAULT_DELAY as its
     * timeout.
     */
    public static void showHideStatusMenu(
            Activity activity,
            String header,
            boolean isChecked,
            Function0 onHideOthers,
            Function0 onUndo) {
        DialogBuilder dialogBuilder = new DialogBuilder(6, null, header, isChecked);
        DialogBuilder.addText(dialogBuilder, null, R.string.ch_manage_status_hidden, 1);

        DialogBuilder.addItem(
                dialogBuilder, App.appContext.getString(R.string.vod_menu_undo),
                null, null, false, false, new IntResult(67),
                null, null, null, null, null, true, null,
                null, false, null, null, null,
                new UndoCallbackAction(onUndo, 1), 522206);

        if (onHideOthers != null) {
            DialogBuilder.addItem(
                    dialogBuilder, App.appContext.getString(R.string.vod_menu_hide_others),
                    null, null, false, true, null, 2154, null,
                    null, null, null, false, null, null, false,
                    null, null, null, new HideOthersAction(onHideOthers, 0), 524206);
        }

        DialogBuilder.addItem(
                dialogBuilder, App.appContext.getString(R.string.btn_close),
                null, null, false, false, null, 341, null,
                null, null, null, false, null, new Timeout2(DEFAULT_DELAY), false,
                null, null, null, new ArrayFactory(23), 507838);

        dialogBuilder.show(activity);
    }

    /**
     * Lists the current node and its siblings, the children of its parent, for hiding. A node
     * without a parent, or a parent with no children list, gives an empty list. The parent's
     * prefix becomes the title.
     */
    public static void showCategoryHideMenu(Activity activity, ChapterNode currentNode, Function0 onChanged) {
        ChapterNode parent = currentNode.parent;
        SynchronizedArrayList children;
        List siblings;
        if (parent != null && (children = parent.getChildren()) != null) {
            siblings = CollectionUtils.toList(children);
        } else {
            siblings = EmptyList.INSTANCE;
        }

        // Name-based grouping is only offered when every sibling is expandable.
        NameIndex iptvMapping = null;
        // The index is built from each sibling's metadata.prefix, and only if the list is
        // non-empty and every sibling is expandable; one leaf among them turns grouping off.
        if (!siblings.isEmpty()) {
            boolean allExpandable = true;
            for (Object item : siblings) {
                if (!((ChapterNode) item).isExpandable()) {
                    allExpandable = false;
                    break;
                }
            }
            if (allExpandable) {
                ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOf(siblings, 10));
                for (Object item : siblings) {
                    names.add(((ChapterNode) item).metadata.prefix);
                }
                iptvMapping = TitleNormalizer.buildNameIndex(names, new OptionLabelProvider2(5), EmptyMaps.INSTANCE);
            }
        }

        ChapterNode parentNode = currentNode.parent;

        SelectionDialogBuilder builder = new SelectionDialogBuilder(
                activity,
                App.appContext.getString(R.string.mass_hide_header),
                siblings,
                new DispatchingFunction(15),
                new SettingsLambda2(15),
                new ItemTransform(3));
        builder.title = parentNode != null ? parentNode.metadata.prefix : null;
        // Grouping hooks are attached only when the index produced at least one name, so a list
        // with no shared names shows as a flat list.
        if (iptvMapping != null && !iptvMapping.names.isEmpty()) {
            builder.groupKeyOf = new ActionHandler2(5, iptvMapping);
            builder.labelOf = new DispatchLambda(6, iptvMapping);
            builder.onGroupChanged = new TaskDispatcher1(2);
        }
        builder.selectAllLabel = App.appContext.getString(R.string.mark_all_visible);
        builder.selectNoneLabel = App.appContext.getString(R.string.mark_all_hidden);
        builder.compact = true;
        builder.current = currentNode;
        builder.onApply = new ClickCallback(16, onChanged);
        SelectionDialogBuilder.show(builder, null, 3);
    }
}
