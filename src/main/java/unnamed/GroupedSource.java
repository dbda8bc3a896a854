package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a ChannelBrowserFragment browses: groups of items, where an item may hold children of
 * its own (a level below it).
 */
public final class GroupedSource {
    /** A group or an item: its title, the object it stands for, and what lies below it. */
    public static final class Node {
        public final String title;
        public final Object data;
        public final List<Node> children = new ArrayList<>();

        public Node(String title, Object data) {
            this.title = title;
            this.data = data;
        }
    }

    public final List<Node> groups = new ArrayList<>();

    /** Number of items in the group at index; 0 for an index outside the groups. */
    public final int countInGroup(int group) {
        return group >= 0 && group < this.groups.size() ? this.groups.get(group).children.size() : 0;
    }

    /** Flat position (over all groups, in order) of the item at index within group. */
    public final int flatPosition(int group, int index) {
        int position = index;
        for (int i = 0; i < group; i++) {
            position += this.groups.get(i).children.size();
        }
        return position;
    }

    /** The children of the selected item of group; none when group or selected lies outside. */
    public static Node[] childrenOf(GroupedSource source, int group, int selected) {
        if (group < 0 || group >= source.groups.size()) {
            return new Node[0];
        }
        List<Node> items = source.groups.get(group).children;
        if (selected < 0 || selected >= items.size()) {
            return new Node[0];
        }
        return items.get(selected).children.toArray(new Node[0]);
    }
}
