/*
 * Tile renderer for home rows that builds a tile's text and progress state from an ItemState and
 * turns clicks and long clicks into callbacks receiving the tile's ChapterNode. Rows with flag 4
 * get the continue label and continue-specific actions. showLoadingThenRun passes the node at once
 * when the state already holds one; otherwise it creates a FileScanner and posts a ChainedAction
 * carrying the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

public final class ThumbnailLoader implements TileRenderer {
    @Override
    public TileDetails createTileDetails(RawRow row, ItemState state, Object o, Resources res) {
        ChapterNode item = null;
        if (o instanceof ChapterNode) item = (ChapterNode) o;
        if (item == null) item = state.node;

        String channelLogo;
        if ((row.flags & 4) != 0) {  // continue-watching row
            channelLogo = state.continueLabel();
        } else {
            channelLogo = state.title;
            if (channelLogo == null) channelLogo = TileFormat.titleOf(item);
        }
        String secondary = TileFormat.metaOf(item, res);
        String formattedTitle = StringUtils2.normalize(item.metadata.formatTitle());
        String note = item.note;
        return new TileDetails(
                channelLogo,
                secondary,
                formattedTitle == null ? "" : formattedTitle,
                note == null ? item.metadata.prefix : note);
    }

    @Override
    public void onTileClick(ActivityHost host, final RawRow row, final ItemState state) {
        final FragmentActivity activity = host.getActivity();
        // Without an activity the click is ignored.
        if (activity == null) return;

        if ((row.flags & 4) != 0) {  // continue-watching row
            showLoadingThenRun(host, state, new SendToTvHandler(activity, 1));
        } else {
            showLoadingThenRun(host, state, new CallbackTask3(host, row, 17));
        }
    }

    @Override
    public String getTileLogo(ItemState state) {
        // Tiles from this renderer have no logo.
        return null;
    }

    @Override
    public void onTileLongClick(final ActivityHost host, RawRow row, final ItemState state) {
        final FragmentActivity activity = host.getActivity();
        if (activity == null) return;

        final ContainerType variant = (row.flags & 4) != 0 ?
                ContainerType.HomeContinue : ContainerType.Home;

        showLoadingThenRun(host, state, new SwitchFunction2(activity, variant, 13));
    }

    /**
     * All three tile actions route through here, so the same node-or-scanner path applies to each.
     */
    public static void showLoadingThenRun(final ActivityHost host, ItemState state, Function1 callback) {
        if (state.node != null) {
            callback.invoke(state.node);
            return;
        }

        final FragmentActivity activity = host.getActivity();
        if (activity == null) return;

        final FileScanner scanner = new FileScanner(activity, 150L);

        Clock.postDelayed(1, new ChainedAction(state, scanner, host, callback, activity));
    }

    @Override
    public void requestTileImage(ItemState state, Object o, LoadCallback callback) {
        ChapterNode item = null;
        // Unlike createTileDetails, state.node wins over o here, and item may stay null when
        // neither is set.
        if (state.node != null) {
            item = state.node;
        } else if (o instanceof ChapterNode) {
            item = (ChapterNode) o;
        }

        Clock.postDelayed(1, new DetailsTask(item, state, callback, 16));
    }

    @Override
    public ConfigOptions createTileState(ItemState state) {
        // The time left is duration minus progress only for a positive progress below the duration.
        // For example, progress 100 and duration 160 gives 60. Any other pair gives 0.
        return new ConfigOptions(state.subtitle,
                state.progress > 0 && state.duration > state.progress ? state.duration - state.progress : 0,
                state.progressRatio(),
                false,
                false,
                null,
                120);
    }

    /**
     * The class holds no instance state, so one shared instance serves every row.
     */
    public final static ThumbnailLoader INSTANCE = new ThumbnailLoader();
}
