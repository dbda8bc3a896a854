package unnamed;

import android.app.Activity;

/**
 * A picker of a show's parts and episodes (SwitchTask3 kind 2 finds the node to focus off the
 * main thread and refreshes it). Nothing makes one in this copy.
 */
public final class PickerWindow {
    public Activity activity;
    /** The part shown now. */
    public GroupItem selectedGroup;
    /** The node focused when no node is found. */
    public ChapterNode fallbackNode;

    /** Whether the node differs from what the group shows; the check is lost in this copy. */
    public static boolean isChanged(ContentGroup group, ChapterNode node) {
        throw new IllegalStateException("PickerWindow.isChanged is lost in this copy");
    }
}
