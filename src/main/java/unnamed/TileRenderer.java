package unnamed;

import android.content.res.Resources;

/** Draws the tiles of a home-screen row and handles their clicks. */
public interface TileRenderer {
    ConfigOptions createTileState(ItemState tile);

    TileDetails createTileDetails(RawRow channel, ItemState tile, Object program, Resources res);

    String getTileLogo(ItemState tile);

    void requestTileImage(ItemState tile, Object program, LoadCallback callback);

    void onTileClick(ActivityHost host, RawRow chapter, ItemState tile);

    void onTileLongClick(ActivityHost host, RawRow chapter, ItemState tile);
}
