/*
 * Keeps the launcher buttons that are visible and have a non-empty title, sorted
 * case-insensitively by title, and shows them in a dialog whose item info lists each button's
 * chosen order number and position label. Choices come back through saveSelection, which stores
 * the ButtonState under its label, writes all stored choices to one comma-joined setting, and
 * refreshes the browse fragment when the activity is a MainActivity. showSortDialog reads the same
 * selections map, which starts empty.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class SortedButtonDialog {
    /**
     * Passed to the DialogBuilder in showSortDialog.
     */
    public final Function0<Unit> refresher;
    public final Activity activity;
    public final List<Pair3<String, String>> buttons;
    /**
     * Maps a button key to its chosen LauncherButtons.ButtonState and starts empty, so at first no
     * item shows any info.
     */
    public final LinkedHashMap selections;

    public SortedButtonDialog(Function0 refresher, Activity activity) {
        this.activity = activity;
        this.refresher = refresher;

        ArrayList all = LauncherButtons.Companion.all();
        ArrayList visibleButtons = new ArrayList<>();
        for (Object item : all) {
            // isVisible is called with null, and only items for which it returns true are kept.
            if ((Boolean) ((LauncherItem) item).isVisible.invoke(null)) {
                visibleButtons.add(item);
            }
        }

        // Pairs of (label, key) for every visible button
        ArrayList labeled = new ArrayList<>(IterableUtils.sizeOf(visibleButtons, 10));
        for (Object item : visibleButtons) {
            LauncherItem node = (LauncherItem) item;
            labeled.add(new Pair3(node.title.invoke(), node.id));
        }

        ArrayList named = new ArrayList<>();
        for (Object item : labeled) {
            // Buttons whose title is empty are dropped, so every button in the dialog has a label.
            if (StringUtils2.emptyToNull((String) ((Pair3) item).first) != null) {
                named.add(item);
            }
        }

        // The list is sorted once here, so later changes to titles or visibility are reflected
        // only by a new instance.
        this.buttons = CollectionUtils.sortedWith(named, new PairLabelComparator<>());
        this.selections = new LinkedHashMap<>();
    }

    public final void showSortDialog() {
        String title = Keys.concat(App.appContext.getString(R.string.launcher_button), ": ",
                App.appContext.getString(R.string.select_sort_order));
        DialogBuilder builder = new DialogBuilder(12, this.refresher, title, false);

        for (Pair3<String, String> button : this.buttons) {
            String label = (String) button.first;
            String key = (String) button.second;
            // The lookup uses the button's key, the Pair3 second value, and gives null for a
            // button with no stored choice.
            LauncherButtons.ButtonState sorted = (LauncherButtons.ButtonState) this.selections.get(key);
            Integer order = sorted != null ? (Integer) sorted.extra : null;
            String priority = order != null ? String.valueOf(order.intValue()) : null;
            Boolean visible = sorted != null ? sorted.flag : null;
            String position;
            // A true flag maps to the pos_center_center text and a false flag to
            // pos_center_bottom; a null flag adds no position line.
            if (visible == null) {
                position = null;
            } else if (visible.equals(Boolean.TRUE)) {
                position = App.appContext.getString(R.string.pos_center_center);
            } else {
                if (!visible.equals(Boolean.FALSE)) {
                    Unreachable.fail();
                    return;
                }
                position = App.appContext.getString(R.string.pos_center_bottom);
            }
            // nonNullList drops missing parts and emptyToNull turns an empty join into null; e.g.
            // order 3 with flag false gives "3" and the bottom label on two lines, while a button
            // with no choice shows no info.
            String info = StringUtils2.emptyToNull(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{priority, position}), "\n", null, null, null, 62));
            DialogBuilder.addItem(builder, label, info, null, false, false,
                    null, null, null, null, null, null, false, null, null, false, null, null, null,
                    new LoadTask(this, label, sorted, key, 4), 524284);
        }

        builder.show(this.activity);
    }

    public final void saveSelection(LauncherButtons.ButtonState selection) {
        // The map is keyed by selection.label, so a later save with the same label replaces the
        // earlier value and keeps that entry's place in the map.
        this.selections.put(selection.label, selection);
        // Every stored selection is converted by ValueMapper2(8), joined with commas, and written
        // to the launcherButtons setting.
        String joined = CollectionUtils.joinToString((Iterable) this.selections.values(), ",", null, null, new ValueMapper2(8), 30);
        SettingsDefaults2.launcherButtons.set(joined);
        Activity current = this.activity;
        // Only a MainActivity that has a browse fragment is refreshed; any other activity gets
        // only the saved setting.
        MainActivity mainActivity = current instanceof MainActivity ? (MainActivity) current : null;
        if (mainActivity != null) {
            BrowseFragment browse = mainActivity.getBrowseFragment();
            if (browse != null) {
                browse.refresh();
            }
        }
    }
}
