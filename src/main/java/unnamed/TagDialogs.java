/*
 * Builds the tag picker for one channel. It shows a header with the channel's display name, then
 * the channel's current tags checked, then every other known tag unchecked, and finally an entry
 * for adding a new tag. Each row is wired to its own action. The dialog is shown on the given
 * activity after all rows are added.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TagDialogs {
    public static void showTagPicker(final Activity context, Channel2 channel, GuardedTask contextMenuHandler) {
        String title = App.instance.getString(R.string.select_tags);
        DialogBuilder dialog = new DialogBuilder(14, null, title, false);
        List<String> selected = channel.getChannel().getTags();
        final String channelName = channel.displayName();
        DialogBuilder.addText(dialog, channelName, null, 2);
        // Tags already set on the channel are listed checked
        for (String tag : selected) {
            // Each checked row gets a TagRemoveAction carrying its own tag, so tapping it acts on
            // that tag alone.
            DialogBuilder.addItem(dialog, tag, null, null, false, false, null, null, null, null, null, Boolean.TRUE, false, null, null, false, null, null, null, new TagRemoveAction(channel, contextMenuHandler, tag), 523262);
        }
        Iterable allTags = (Collection) AppState2.repository.index.tags;
        ArrayList unselected = new ArrayList<>();
        for (Object tag : allTags) {
            // contains is a linear search, so this filter grows with the product of the two list
            // sizes. A repository tag that appears more than once and is not on the channel is
            // listed more than once.
            if (!selected.contains((String) tag)) {
                unselected.add(tag);
            }
        }
        // The remaining known tags are listed unchecked
        int size = unselected.size();
        for (int i = 0; i < size; i++) {
            String tag = (String) unselected.get(i);
            DialogBuilder.addItem(dialog, tag, null, null, false, false, null, null, null, null, null, Boolean.FALSE, false, null, null, false, null, null, null, new DeferredAction9(channel, contextMenuHandler, tag, 4), 523262);
        }
        String addLabel = App.instance.getString(R.string.add_new_item);
        DialogBuilder.addItem(dialog, addLabel, null, null, false, false, new IntResult(86), null, null, null, null, null, false, null, null, false, null, null, null, new TagAddAction(context, channel, contextMenuHandler), 524254);
        dialog.show(context);
    }
}
