/*
 * Builds and shows a checklist dialog over a list of items, where each row's text and checked
 * state come from the supplied functions and changes are reported back through onChecked. rebuild
 * filters the items by an optional search query, creates a fresh DialogBuilder stored in dialog,
 * adds action rows (provider apply, search, select all, select none, undo, groups-only switch) and
 * then item rows, either flat or under collapsible group headers keyed by groupKeyOf.
 * setAllChecked applies bulk changes and refreshes the title through updateSummaryView, which only
 * touches the most recently built dialog. expandedGroups, grouped and initial persist across
 * rebuilds and steer later ones.
 */
package unnamed;

import unnamed.ViewFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SelectionDialogBuilder {
    public final Activity activity;
    public final String tag;
    public String title;
    public String hint;
    /**
     * Full unfiltered list: rebuild filters a copy for display, but buildTitle always counts
     * against every item here.
     */
    public final List items;
    public final Function1 textOf;
    public final Function1 checkedOf;
    public final Function2 onChecked;
    public Function0<Unit> onApply;
    public Function2<? super String, ? super Boolean, Unit> onGroupChanged;
    public Function1 groupKeyOf;
    public ArgTask provider;
    /**
     * Item that rows are compared against in addItem; on the first grouped build its group is also
     * pre-expanded.
     */
    public Object current;
    public String selectAllLabel;
    public String selectNoneLabel;
    public String summary;
    /**
     * Last bulk change made by setAllChecked; each call replaces it.
     */
    public DeferredAction11 pendingToggle;
    public Function1<? super DialogBuilder, Unit> onBuilt;
    public boolean compact;
    public Function1<? super String, String> labelOf;
    public final boolean flag;
    /**
     * True only when the last rebuild had neither a query nor a focus key, so the current item is
     * marked only on a plain opening.
     */
    public boolean initial;
    /**
     * Null until the first rebuild decides it; afterwards it is kept, so later rebuilds never
     * re-apply the 30-item threshold.
     */
    public Boolean grouped;
    /**
     * Meaning depends on grouped: when grouped is true the keys listed are expanded groups, when
     * false they are collapsed groups.
     */
    public final HashSet<String> expandedGroups;
    /**
     * Null until the first rebuild, so updateSummaryView is a no-op before then.
     */
    public DialogBuilder dialog;

    public SelectionDialogBuilder(Activity activity, String tag, List items, Function1 textOf, Function1 checkedOf, Function2 onChecked) {
        this.activity = activity;
        this.tag = tag;
        this.items = items;
        this.textOf = textOf;
        this.checkedOf = checkedOf;
        this.onChecked = onChecked;
        this.selectAllLabel = App.appContext.getString(R.string.select_all);
        this.selectNoneLabel = App.appContext.getString(R.string.select_none);
        this.labelOf = new OptionLabelProvider2(5);
        this.flag = ViewFlags.flag;
        this.initial = true;
        this.expandedGroups = new HashSet<>();
    }

    /**
     * Bit 0 of the mask discards the query, e.g. mask 1 rebuilds unfiltered and mask 0 keeps str;
     * the focus key is always null here.
     */
    public static void rebuildOptional(SelectionDialogBuilder scalpel, String str, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        scalpel.rebuild(str, null);
    }

    public static void show(SelectionDialogBuilder builder, String query, int mask) {
        rebuildOptional(builder, query, mask);
    }

    public static void open(SelectionDialogBuilder builder, String query, int mask) {
        rebuildOptional(builder, query, mask);
    }

    /**
     * Refreshes the existing rows so their check marks follow the underlying data, then recomputes
     * the title; the status text is hidden (View.GONE, 8) when the title is empty and shown
     * (VISIBLE, 0) otherwise.
     */
    public final void updateSummaryView() {
        DialogBuilder scalpel = this.dialog;
        if (scalpel == null) {
            return;
        }
        DpadListController<SheetItem> controller = scalpel.list;
        if (controller != null && controller.adapter != null) {
            controller.notifyItemsChanged();
        }
        String buildTitle = buildTitle();
        SheetViewHolder sheetViewHolder = scalpel.sheetHolder;
        TextView textView = sheetViewHolder.statusText;
        textView.setVisibility(StringUtils2.nullIfEmpty(buildTitle) == null ? 8 : 0);
        textView.setText(buildTitle);
    }

    /**
     * HashSet.add returns false when the key is already present, so this flips the group's
     * membership; the key is then passed as focus key, which clears initial and marks that header
     * row.
     */
    public final void toggleGroup(String key, String query) {
        HashSet<String> hashSet = this.expandedGroups;
        if (!hashSet.add(key)) {
            hashSet.remove(key);
        }
        rebuild(query, key);
    }

    public final void addItem(DialogBuilder scalpel, Object obj) {
        CharSequence str = (CharSequence) this.textOf.invoke(obj);
        Boolean bool = (Boolean) this.checkedOf.invoke(obj);
        Object currentItem;
        // The current item is flagged only on an initial build, so a search or group toggle does
        // not re-mark it.
        boolean z = this.initial && (currentItem = this.current) != null && ObjectUtils.areEqual(obj, currentItem);

        DialogBuilder.addItem(scalpel, str, null, null, false, false, null, null, null, null, null, bool, z, null,
                null, false, new LambdaDispatcher2(this, obj, 4), null, null, new SwitchAction2(this, obj, 9), 422910);
    }

    /**
     * Bulk-sets the checked state; e.g. 5 items with 2 checked and newChecked true yields 3
     * changed items.
     */
    public final void setAllChecked(String searchQuery, Collection items, boolean newChecked, String toggledKey) {
        List nonNullList = new ArrayList();

        for (Object element : (Iterable) items) {
            if (((Boolean) this.checkedOf.invoke(element)).booleanValue() != newChecked) {
                nonNullList.add(element);
            }
        }

        // Nothing happens when no item changes state and no group key was given.
        if (!nonNullList.isEmpty() || toggledKey != null) {
            Function2<? super String, ? super Boolean, Unit> onWorker;
            if (toggledKey != null && (onWorker = this.onGroupChanged) != null) {
                onWorker.invoke(toggledKey, Boolean.valueOf(newChecked));
            }

            // onChecked receives the whole collection, while the summary and pending action use
            // only the changed items.
            this.onChecked.invoke(items, Boolean.valueOf(newChecked));
            this.summary = Joiner.formatSummary(nonNullList.size(), searchQuery, "");
            this.pendingToggle = new DeferredAction11(toggledKey, this, (ArrayList) nonNullList, newChecked);
            updateSummaryView();
        }
    }

    /**
     * Every call builds a new DialogBuilder and replaces dialog, so rows are never patched in
     * place except through updateSummaryView.
     */
    public final void rebuild(String query, String focusKey) {
        List nonNullList;
        List items = this.items;
        if (query == null) {
            nonNullList = items;
        } else {
            Iterable<Object> iterable = (Iterable) items;
            List nullList = new ArrayList();

            for (Object element : iterable) {
                if (StringUtils.matchesQuery((CharSequence) this.textOf.invoke(element), query, true)) {
                    nullList.add(element);
                }
            }

            nonNullList = nullList;
        }

        DialogBuilder scalpel = new DialogBuilder(4, this.onApply, this.tag, this.flag);
        this.dialog = scalpel;
        this.initial = focusKey == null && query == null;
        // The close control is disabled whenever a provider apply row is present.
        scalpel.closeEnabled = this.provider == null;
        DialogBuilder.setSubtitle(scalpel, buildTitle(), null, 2);

        ArgTask femtoStartup = this.provider;
        if (femtoStartup != null) {
            String string = App.appContext.getString(R.string.settings_provider_select_apply);

            DialogBuilder.addItem(scalpel, string, null, null, false, false,
                    new IntResult(24), null, null, null, null,
                    null, false, null, null, false, null, null,
                    null, new ProviderApplyAction(femtoStartup, 0), 524254);
        }

        // The size test uses the full list, e.g. 11 items and no query show no search row, while
        // an active query always keeps the row so it can be edited.
        if (items.size() >= 12 || query != null) {
            String searchLabel = App.appContext.getString(R.string.btn_search);

            DialogBuilder.addItem(scalpel, searchLabel, query, null, false, this.compact, null,
                    Integer.valueOf(840), null, null, null,
                    null, query != null, null, null, false, null,
                    null, null, new DispatchTask(10, query, this), 522156);
        }

        // Bulk rows need at least two visible items and act on the filtered list only; the count
        // appears only while searching.
        if (nonNullList.size() > 1) {
            String countText = query != null ? String.valueOf(nonNullList.size()) : null;

            DialogBuilder.addItem(scalpel, this.selectAllLabel, countText, null, false, this.compact,
                    null, Integer.valueOf(1157), null, null,
                    null, null, false, null, null, false, null,
                    null, null, new BackgroundTask2(this, nonNullList, 4), 491436);

            DialogBuilder.addItem(scalpel, this.selectNoneLabel, countText, null, false, this.compact,
                    null, Integer.valueOf(1159), null, null,
                    null, null, false, null, null, false, null,
                    null, null, new ActionRunner(this, nonNullList, 6), 491436);

            DialogBuilder.addItem(scalpel, App.appContext.getString(R.string.vod_menu_undo), null,
                    null, false, false, new IntResult(67), null, null,
                    null, null, null, false, null, null, false,
                    new HostWriter(1, this), null, null,
                    new UndoAction(6, this), 425950);
        }

        // onBuilt runs after the action rows and before the item rows, so anything it adds sits
        // between them.
        Function1<? super DialogBuilder, Unit> onBuilt = this.onBuilt;
        if (onBuilt != null) {
            onBuilt.invoke(scalpel);
        }

        // grouping is only applied when not searching
        Function1 keyOf = this.groupKeyOf;
        // Items whose key is null fall into the ungrouped list shown above all group headers.
        if (keyOf == null || query != null) {
            keyOf = null;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        List ungroupedItems = new ArrayList();
        if (keyOf == null) {
            ungroupedItems.addAll(nonNullList);
        } else {
            for (Object item : nonNullList) {
                String key = (String) keyOf.invoke(item);
                if (key == null) {
                    ungroupedItems.add(item);
                } else {
                    ArrayList list = (ArrayList) linkedHashMap.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        linkedHashMap.put(key, list);
                    }
                    list.add(item);
                }
            }
        }

        Boolean bool = this.grouped;
        boolean show = true;

        if (bool == null) {
            // e.g. 30 visible items with at least one group key turn grouping on; 29 items leave
            // it off for the life of this builder.
            bool = Boolean.valueOf(!linkedHashMap.isEmpty() && nonNullList.size() >= 30);
            this.grouped = bool;
            if (bool && this.current != null && keyOf != null) {
                String currentKey = (String) keyOf.invoke(this.current);
                if (currentKey != null) {
                    this.expandedGroups.add(currentKey);
                }
            }
        }

        // The groups-only switch reads as on only when grouping is on and groups exist.
        if (!ObjectUtils.areEqual(this.grouped, Boolean.valueOf((boolean) show)) || linkedHashMap.isEmpty()) {
            show = false;
        }

        if (!linkedHashMap.isEmpty()) {
            String groupOnlyString = App.appContext.getString(R.string.checklist_groups_only);
            // An empty-string focus key marks the switch row as focused.
            boolean terminal = ObjectUtils.areEqual(focusKey, "");

            DialogBuilder.addItem(scalpel, groupOnlyString, null, null, false, false,
                    null, null, null, null, null, show, terminal,
                    null, null, false, null, null, null,
                    new SwitchTask3(0, this, query, show), 521214);
        }

        String hint = this.hint;
        if (hint != null) {
            scalpel.setHint(hint);
        }

        Iterator iterator = ungroupedItems.iterator();
        while (iterator.hasNext()) {
            addItem(scalpel, iterator.next());
        }

        // Groups are ordered by their display label lower-cased in Locale.ROOT, not by insertion
        // order.
        Iterable sortedGroups = (Iterable) CollectionUtils.sortedWith(linkedHashMap.entrySet(), new Comparator() {
            @Override
            public final int compare(Object obj, Object other) {
                Map.Entry entry = (Map.Entry) obj;
                SelectionDialogBuilder builder = SelectionDialogBuilder.this;
                String leftLabel = (String) builder.labelOf.invoke((String) entry.getKey());
                if (leftLabel.length() != 0) {
                    leftLabel = leftLabel.toLowerCase(Locale.ROOT);
                }
                String rightLabel = (String) builder.labelOf.invoke((String) ((Map.Entry) other).getKey());
                if (rightLabel.length() != 0) {
                    rightLabel = rightLabel.toLowerCase(Locale.ROOT);
                }
                return ComparableUtils.compareValues(leftLabel, rightLabel);
            }
        });

        for (Object element : sortedGroups) {
            Map.Entry entry = (Map.Entry) element;
            String groupKey = (String) entry.getKey();
            ArrayList groupItems = (ArrayList) entry.getValue();
            // Expanded when grouped is true and the key is listed, or grouped is false and the key
            // is not listed.
            boolean contains = ObjectUtils.areEqual(this.grouped, true) == this.expandedGroups.contains(groupKey);
            String groupLabel = (String) this.labelOf.invoke(groupKey);

            DialogBuilder.addItem(scalpel, groupLabel, null, null, false, true,
                    contains ? new IntResult(26) : new IntResult(22), null, null, null,
                    null, false, groupKey.equals(focusKey), new DeferredAction10(this, groupKey, query, 4),
                    null, false, new SwitchFunction2(groupItems, this, 1),
                    new GroupHeaderAction(contains, scalpel, this, groupKey, query), new BackgroundTask(this, groupKey, query),
                    new GroupCheckToggleAction(this, groupKey, groupItems), 25550);

            // Items of a collapsed group get no rows; only its header appears.
            if (contains) {
                Iterator groupIterator = groupItems.iterator();
                while (groupIterator.hasNext()) {
                    addItem(scalpel, groupIterator.next());
                }
            }
        }

        scalpel.show(this.activity);
    }

    /**
     * Counts checked items over the full list; the increment check guards against int overflow
     * past Integer.MAX_VALUE.
     */
    public final String buildTitle() {
        String title = this.title;
        int count = 0;
        List items = this.items;
        for (Object element : (Iterable) items) {
            if (((Boolean) this.checkedOf.invoke(element)).booleanValue() && ++count < 0) {
                Checks.throwCountOverflow();
            }
        }

        // The optional title and the checked/total fraction are then joined with an empty
        // separator.
        List nonNullList = ArrayUtils.nonNullList(new String[]{title, FormatUtils.formatFraction(count, items.size(), " / ")});

        return CollectionUtils.joinToString(nonNullList, "", null, null, null, 62);
    }
}
