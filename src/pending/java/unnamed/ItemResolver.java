package unnamed;

import android.content.res.Resources;

/**
 * Handles the tiles of one source type on the home rows (CategoryManager.sources, picked by
 * ItemState.sourceType): their labels, play and open actions, details and progress record.
 */
public interface ItemResolver {
    ItemLabels createDescription(RawRow row, ItemState state, Object o, Resources res);

    void playItem(ActivityHost host, RawRow row, ItemState state);

    String getUrl(ItemState state);

    void openHome(ActivityHost host, RawRow row, ItemState state);

    void loadDetails(ItemState state, Object o, LoadCallback callback);

    ConfigOptions toProgressItem(ItemState state);
}
