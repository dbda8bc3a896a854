/*
 * Binds each RecordingGroup to a wide tile whose main content comes from the group's first
 * recording. Groups whose size is not exactly one also get a count-plus-subtitle line and flags
 * for "all watched" and "any still recording". The click, long-click and action listeners all
 * capture the group so fragment handlers act on it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingProvider;
import studio.daldefen.ottnavigator.ui.views.WideTileView;

/**
 * VOD 内容网格的适配器：把 [RecordingGroup] 内容组绑定到宽瓦片，
 * 多条录播的组显示数量与副标题，并挂点击、长按以及操作按钮的监听。
 */
public final class GridAdapter extends AbstractViewBinder<WideTileView, RecordingGroup> {
    public final CategoryPanel panel;

    public GridAdapter(CategoryPanel panel) {
        super(R.layout.vod_home_tile_wide, new ConfigValueProvider(7));
        this.panel = panel;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        WideTileView tile = (WideTileView) holder;
        RecordingGroup group = (RecordingGroup) item;
        View tileView = tile.itemView;
        View action = tile.overlayView;
        ViewGroup.LayoutParams lp = tileView.getLayoutParams();
        // -1 is MATCH_PARENT, so each tile fills its column, whose width follows the span count
        // set by CategoryPanel.
        lp.width = -1;
        tileView.setLayoutParams(lp);
        ItemState state = RecordingProvider.toContentItem(CollectionUtils.firstOf(group.recordings));
        List<Recording> recs = group.recordings;
        ConfigOptions opts = null;
        // Single-recording groups, including the per-recording entries updateGroups builds for a
        // pending group, bind with null options.
        if (recs.size() != 1) {
            List<Recording> list = recs;
            boolean allWatched = true;
            boolean anyState = false;
            Iterator it = null;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                it = list.iterator();
                while (it.hasNext()) {
                    Recording recording = (Recording) it.next();
                    // A recording counts as fully watched only if it is marked watched, its state
                    // has ended, and no seconds remain. One failure clears the flag. An empty list
                    // leaves it true.
                    if (!recording.watched || !recording.state.ended || recording.remainingSeconds > 0) {
                        allWatched = false;
                        break;
                    }
                }
            }
            List<? extends Recording> list2 = recs;
            if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                it = recs.iterator();
                while (it.hasNext()) {
                    // The flag is set as soon as one recording is still in the RECORDING state.
                    if (((Recording) it.next()).state == Recording.State.RECORDING) {
                        anyState = true;
                        break;
                    }
                }
            }
            // The line reads "<count text> · <subtitle of the first recording>". For a group of 3
            // the count text is the formatted string for 3.
            opts = new ConfigOptions(Keys.concat(String.format(App.appContext.getString(R.string.rec_group_count), Arrays.copyOf(new Object[]{Integer.valueOf(recs.size())}, 1)), " · ", RecordingProvider.buildSubtitle(CollectionUtils.firstOf(recs))), 0, 0.0f, allWatched, anyState, null, 230);
        }
        tile.bindItem(state, opts);
        tile.itemView.setOnClickListener(new RecordingGroupClick(this.panel.fragment, group));
        tile.itemView.setOnLongClickListener(new RecordingGroupLongClick(this.panel.fragment, group));
        // The action button appears only for single recordings on touch-enabled devices or while
        // in touch mode.
        action.setVisibility((recs.size() == 1 && (DeviceProfiles.resolveMode().tvFlag.touchEnabled || tile.itemView.isInTouchMode())) ? 0 : 8);
        action.setOnClickListener(new ViewClickListener(this.panel.fragment, group, 4));
    }

    @Override
    public final void onRecycle(RecyclerView.ViewHolder holder) {
        // Disposing the image request on recycle stops a late load from drawing into a tile that
        // has been reused for another group.
        coil.util.CoilUtils.dispose(((WideTileView) holder).progressView);
    }
}
