/*
 * Click handler for a saved item that acts only once enough time has passed since the stored id
 * value. It then records the owner's item id in the comma-separated recent list, marks recentSaved
 * and refreshes the owner.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public final class SavedIdClickListener implements View.OnClickListener {

    public final long id;
    public final SavedItem owner;

    public SavedIdClickListener(long itemId, SavedItem savedItem) {
        this.id = itemId;
        this.owner = savedItem;
    }

    @Override
    public final void onClick(View v) {
        Logger5 mainHandler = Clock.mainHandler;
        long tap = (long) StringBuilderUtils.scale(1, 1000.0);
        // The clock here is system time plus Clock.offset. The click is ignored unless id plus the
        // scaled tap interval lies before that time.
        if (this.id + tap < System.currentTimeMillis() + Clock.offset) {
            SavedItem owner = this.owner;
            int itemId = owner.itemId;
            Settings2 recentIds = SettingsDefaults2.recentIds;
            String str2 = recentIds.getValue();
            // Adds the owner's id to the comma-separated recent list if it is not there yet
            Collection collection = (Collection) (str2 != null ? TextUtil.split(str2, new String[]{","}, 0, 6) : EmptyCollections.EMPTY_LIST);
            ArrayList list = new ArrayList<>(collection);
            String idText = String.valueOf(itemId);
            // With recentIds "3,7", item 7 leaves the setting unchanged and item 9 gives "3,7,9".
            // A null setting starts from an empty list, so item 9 gives "9".
            if (!list.contains(idText)) {
                list.add(idText);
                recentIds.setValue(CollectionUtils.joinToString(list, ",", null, null, null, 62));
            }
            // This flag and the refresh run even when the id was already in the list.
            SettingsDefaults2.recentSaved.setValue(Boolean.TRUE);
            owner.refresh();
        }
    }
}
