package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A VOD node shown as a group of parts (a show and its seasons): the root node and one item per
 * part, each part holding the nodes below it (the episodes of a season). Its readers also name
 * the parts groups (groupFor, itemsOf, itemsIn).
 */
public final class ContentGroup {
    public final ChapterNode root;
    public final List<GroupItem> items;

    public final List<GroupItem> groups;

    public ContentGroup(ChapterNode root, List<GroupItem> items) {
        this.root = root;
        this.items = items;
        this.groups = items;
    }

    /** The nodes shown when the node has no parts: the root's children; empty when it has parts. */
    public final ArrayList<ChapterNode> getItems() {
        if (!this.items.isEmpty()) {
            return new ArrayList<>();
        }
        List<ChapterNode> children = this.root.getChildren();
        return children == null ? new ArrayList<>() : new ArrayList<>(children);
    }

    public final GroupItem groupFor(ChapterNode node) {
        return itemFor(node);
    }

    public final List<ChapterNode> itemsOf(GroupItem item) {
        return nodesOf(item);
    }

    public final List<ChapterNode> itemsIn(GroupItem item) {
        return nodesOf(item);
    }

    /** The part that holds the node: the item of the node itself or of one of its parents; null if none. */
    public final GroupItem itemFor(ChapterNode node) {
        for (ChapterNode n = node; n != null; n = n.parent) {
            for (GroupItem item : this.items) {
                if (item.node == n) {
                    return item;
                }
            }
            if (n == this.root) {
                break;
            }
        }
        return null;
    }

    /** The nodes of a part: the children of its node, or the node itself when it has none. */
    public final List<ChapterNode> nodesOf(GroupItem item) {
        if (item == null) {
            return Collections.emptyList();
        }
        List<ChapterNode> children = item.node.getChildren();
        if (children == null || children.isEmpty()) {
            return Collections.singletonList(item.node);
        }
        return new ArrayList<>(children);
    }
}
