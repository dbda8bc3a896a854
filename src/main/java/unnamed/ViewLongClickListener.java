/*
 * Long-click counterpart of the click listener. kind selects one of five handlers, and target and
 * argument are cast to the types that branch expects. Every branch consumes the press, except kind
 * 2 when enough time has passed since the last interaction. In that case the controller's handler
 * decides the return value.
 */
package unnamed;

import android.view.View;

import java.util.List;

import studio.daldefen.ottnavigator.recording.RecordingListAdapter;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewLongClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returned for kind 2 when the press comes too soon, so it is consumed without any action.
        boolean z = true;
        switch (this.kind) {

            case 0:
                ((ChannelListAdapter) this.target).onItemLongClick(this.argument);
                return true;

            case 1:
                ((RecordingListAdapter) this.target).onItemLongClick(this.argument);
                return true;

            case 2:
                Holder2 channelController = (Holder2) this.target;
                MediaTrack2 mediaTrack2 = (MediaTrack2) this.argument;
                Logger5 logger5 = Clock.logger;
                // only handle once enough time has passed since the last interaction
                if (channelController.lastInteractionTime + (long) CutoutModeReader.scale(1, 1000.0) < System.currentTimeMillis() + Clock.offset) {
                    return channelController.handleLongClick(mediaTrack2);
                }
                return z;

            case 3:
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.target;
                VodRow vodRow = (VodRow) this.argument;
                List options = SortableCatalogScreen.SORT_OPTIONS;
                // The row and a lambda bound to this screen are handed to withItem. The press is
                // consumed whatever withItem does.
                sortableCatalogScreen.withItem(vodRow, new DispatchingLambda(16, sortableCatalogScreen));
                return true;

            // Any other kind assumes a VodHomeFragment target and opens the tile's options
            // on the long press.
            default:
                VodHomeFragment vodHomeFragment = (VodHomeFragment) this.target;
                TileItem tileItem = (TileItem) this.argument;
                vodHomeFragment.showItemOptions(tileItem);
                return true;
        }
    }
}
