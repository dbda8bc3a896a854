/*
 * Handles each two-argument call with one of three behaviours, picked by the opcode fixed at
 * construction. One saves a comma-joined name list, one opens the player for a chosen channel
 * along with the row's on-screen position, and one tests whether a catalog entry at an index
 * passes a filter. Both stored values and both arguments are cast per branch, so each opcode must
 * be built and called with the matching types.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.Bread;

// Two-argument callbacks, selected by opcode.

public final class CombinedAction implements Function22 {

    /**
     * Fixed in the constructor; 0 and 1 pick their own cases and any other value falls to the
     * catalog filter.
     */
    public final int opcode;
    /**
     * Per opcode: the saved name list, the live fragment, or the map from category to already seen
     * ids.
     */
    public final Object captured;
    /**
     * Per opcode: the activity, the fragment activity that opens the player, or the lookup whose
     * second set holds accepted titles.
     */
    public final Object context;

    public CombinedAction(Object captured, Object context, int slot) {
        this.opcode = slot;
        this.captured = captured;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean result = true;
        switch (opcode) {
            case 0:
                List daily = (List) captured;
                Activity activity = (Activity) context;
                Collection empty = (Collection) first;
                Collection places = (Collection) second;
                // A LinkedHashSet keeps the saved order and drops duplicates before the edits are
                // applied.
                Set names = new LinkedHashSet();
                names.addAll((Collection) daily);
                Iterable iterable = (Iterable) empty;
                Collection addedNames = new ArrayList(IterableUtils.sizeOf(iterable, 10));
                for (Object entry : iterable) {
                    addedNames.add(((NamedItem) entry).name);
                }
                names.addAll((Collection) addedNames);
                Iterable iterable2 = (Iterable) places;
                Collection removedNames = new ArrayList(IterableUtils.sizeOf(iterable2, 10));
                for (Object entry : iterable2) {
                    removedNames.add(((NamedItem) entry).name);
                }
                // Removal runs after addition, so a name in both collections ends up absent; for
                // example saved [a, b], added [c, b], removed [a] is stored as b,c.
                names.removeAll((Collection) CollectionUtils.copyOf(removedNames));
                SettingsDefaults2.NAME_LIST.set(CollectionUtils.join(names, ",", null, null, null, 62));
                UiHelper.instance.getClass();
                // The busy state is cleared only when the activity yields a main browse fragment.
                BrowseFragment owner = UiHelper.getMainController(activity);
                if (owner != null) {
                    BrowseFragment.setBusy(owner, false, 3);
                }
                return Unit.INSTANCE;
            case 1: {
                LiveFragment fragment = (LiveFragment) captured;
                FragmentActivity boundActivity = (FragmentActivity) context;
                ChannelGroup channelGroup = (ChannelGroup) first;
                Channel2 channel = (Channel2) second;
                Holder2 holder = fragment.presenter;
                Map anchorMap = null;
                if (holder != null) {
                    Logger5 log = PlayerController.logger;
                    // With player control disabled no anchor is computed and the player opens with
                    // a null map.
                    if (!PlayerController.isEnabled()) {
                        holder = null;
                    }
                    if (holder != null) {
                        RowsPresenter presenter = holder.rows;
                        DpadListController controller =
                            presenter.pageAdapters.get(presenter.currentPage);
                        Pair3 bounds = null;
                        if (controller != null) {
                            // The channel must be in the current page's items and its row laid
                            // out; a row scrolled out of view gives no view and so no anchor.
                            int idx = controller.getItemsCopy().indexOf(channel);
                            Integer found = idx < 0 ? null : Integer.valueOf(idx);
                            if (found != null) {
                                int position = found.intValue();
                                LayoutManager manager =
                                    controller.recyclerView.getLayoutManager();
                                if (manager != null) {
                                    View view = manager.findViewByPosition(position);
                                    if (view != null) {
                                        int[] loc = new int[2];
                                        view.getLocationOnScreen(loc);
                                        bounds =
                                            new Pair3(loc[1], view.getHeight());
                                    }
                                }
                            }
                        }
                        if (bounds != null) {
                            int top = ((Number) bounds.first).intValue();
                            int bottomInt = ((Number) bounds.second).intValue();
                            // The anchor holds the row's screen top and its height, so a row at y
                            // 412 that is 96 pixels tall gives 412,96.
                            anchorMap = Collections.singletonMap(
                                "_panel_row", top + "," + bottomInt);
                        }
                    }
                }
                String groupLabel;
                // The group the row was picked from wins; otherwise the channel's own group is
                // used, and the label stays null when it has none.
                if (channelGroup != null) {
                    groupLabel = channelGroup.name;
                } else {
                    ChannelGroup fallback = channel.group;
                    groupLabel = fallback == null ? null : fallback.name;
                }
                Bread crumb = new Bread(groupLabel, channel.name);
                PlayerStarter.open(
                    boundActivity, 0, channel, null, crumb, 0L, anchorMap, false, false, 928);
                return Unit.INSTANCE;
            }
            default: {
                HashMap seen = (HashMap) captured;
                LookupTriple triple = (LookupTriple) context;
                Catalog catalog = (Catalog) first;
                int i = (Integer) second;
                // An entry passes if its id at index i is already recorded for its category, or if
                // its title at i is among the lookup's accepted titles; with recorded ids {5}, id
                // 7 and an unlisted title, it returns false.
                HashSet hits = (HashSet) seen.get(catalog.category);
                boolean matched = result;
                if (hits == null
                    || !hits.contains(Long.valueOf(catalog.itemIds[i]))) {
                    if (triple.second.contains(catalog.titles[i])) {
                        matched = result;
                    } else {
                        matched = false;
                    }
                }
                return matched;
            }
        }
    }
}
