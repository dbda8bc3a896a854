package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Browses a grouped source: the entries shown are groups, sections and items. Clicking an entry
 * (ViewClickListener kind 0) selects an item, opens a section, or expands a group: a group of one
 * item selects that item, and a group with nothing to show shows the empty message instead.
 */
public final class ChannelBrowserFragment extends Fragment {
    /** Entries of the sections list, shared by every browser. */
    public static final List<Entry> sectionEntries = new ArrayList<>();

    /** An entry shown: an item (type 0), a group (type 1) or a section (type 2), at its position. */
    public static final class Entry {
        public final int type;
        public final int position;

        public Entry(int type, int position) {
            this.type = type;
            this.position = position;
        }

        public final boolean isItem() {
            return this.type == 0;
        }
    }

    /** The source browsed and the selected item level (-1: none). */
    public static final class State {
        public final GroupedSource source;
        public int selectedIndex = -1;

        public State(GroupedSource source) {
            this.source = source;
        }
    }

    public State state;
    public BrowseMode mode = BrowseMode.Channels;
    public final List<Entry> entries = new ArrayList<>();
    /** The group expanded (-1: the groups are listed). */
    public int expandedGroup = -1;
    /** The message shown in place of the entries (null: the entries show). */
    public CharSequence emptyMessage;
    /** Called with the flat position of the item selected. */
    public Function1<Integer, ?> onItemSelected;
    /** Called with the position of the section opened. */
    public Function1<Integer, ?> onSectionOpened;
    /** Called when the entries shown change. */
    public Function0<?> onChanged;

    public final void selectItem(int position) {
        if (this.onItemSelected != null) {
            this.onItemSelected.invoke(position);
        }
    }

    public final void openSection(int position) {
        if (this.onSectionOpened != null) {
            this.onSectionOpened.invoke(position);
        }
    }

    /** Lists the items of group in place of the groups. */
    public final void expandGroup(int group) {
        State state = this.state;
        if (state == null) {
            return;
        }
        this.expandedGroup = group;
        this.emptyMessage = null;
        this.entries.clear();
        int count = state.source.countInGroup(group);
        for (int i = 0; i < count; i++) {
            this.entries.add(new Entry(0, state.source.flatPosition(group, i)));
        }
        changed();
    }

    /** Shows message (or nothing, for null) in place of the entries. */
    public final void showEmpty(CharSequence message) {
        this.entries.clear();
        this.emptyMessage = message;
        changed();
    }

    /** Flat position of group's first item, or -1 when the group has none. */
    public final int findFirstItem(State state, int group) {
        return state.source.countInGroup(group) > 0 ? state.source.flatPosition(group, 0) : -1;
    }

    private void changed() {
        if (this.onChanged != null) {
            this.onChanged.invoke();
        }
    }
}
