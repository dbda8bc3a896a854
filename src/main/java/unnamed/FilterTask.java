/*
 * Deferred action with two modes sharing four constructor slots. Mode 0 stores a channel's
 * favorite flag and, if the BrowseFragment is still attached, refreshes it, reloads the favorites
 * view when shown and reselects the channel. Any other mode builds a flat list of Booleans telling
 * which sort option, extra filter and group entries are currently selected.
 */
package unnamed;

import studio.daldefen.ottnavigator.BrowseFragment;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FilterTask implements Function0 {
    public final int mode;
    public final Object first;
    public final boolean enabled;
    public final Object second;

    public FilterTask(int i, Object obj, Object obj2, boolean z) {
        this.mode = i;
        this.first = obj;
        this.enabled = z;
        this.second = obj2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Channel2 channel = (Channel2) this.first;
                BrowseFragment browseFragment = (BrowseFragment) this.second;
                ChannelCache.setFavoriteFlag(channel, this.enabled);
                // Without a host the fragment is detached, so only the stored flag changes and no
                // views are touched.
                if (browseFragment.getHost() == null) {
                    return Unit.INSTANCE;
                }
                browseFragment.refreshItems();
                // Toggling a favorite changes which channels the favorites request holds, so it is
                // reloaded before the channel is reselected.
                if (browseFragment.request.type == ChannelRequest.FAVORITES) {
                    browseFragment.reload(false);
                }
                browseFragment.selectChannel(channel.id);
                browseFragment.updateTitle();
                return Unit.INSTANCE;
            }
            default: {
                SortOrderMenu menu = (SortOrderMenu) this.first;
                List list = (List) this.second;
                VodScreen target = menu.settings;
                String name = target.settings.sortKey;
                String group = target.searchQuery;
                Iterable<Pair3<String, Integer>> options = (Iterable) menu.sortOptions;
                // One flag per option, then the extra setting flag, then the group flags
                ArrayList matches = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
                for (Pair3 option : options) {
                    matches.add(Boolean.valueOf(ObjectUtils.areEqual(option.first, name)));
                }
                // The same tail value is appended when the extra flag is off, and stays the group
                // part unless the group list is non-empty.
                Object tail = EmptyItems.value;
                ArrayList result = ListUtils.plus(matches,
                        (Iterable) (this.enabled ? Collections.singletonList(Boolean.valueOf(AppSettings.extraFilter.get())) : tail));
                if (!list.isEmpty()) {
                    // The first group flag is true when no group is selected, e.g. group null with
                    // list [a, b] yields true followed by one match flag for each entry.
                    Collection groupFlags = (Collection) Collections.singletonList(group == null);
                    ArrayList groupMatches = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                    for (String s : (Iterable<String>) list) {
                        groupMatches.add(Boolean.valueOf(StringExtensions.matches(s, group)));
                    }
                    tail = ListUtils.plus(groupFlags, groupMatches);
                }
                return ListUtils.plus(result, (Iterable) tail);
            }
        }
    }
}
