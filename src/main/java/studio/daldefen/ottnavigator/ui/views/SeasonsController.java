package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The seasons row and the episode grid of a VOD card. The episodes are laid out in `columns`
 * columns; a change of columns while attached lays the grid out again (rebuild).
 */
public final class SeasonsController {
    public final Activity activity;
    public final LinearLayout seasonsView;
    public final RecyclerView episodesView;
    /** Card style of the tiles (rows or wide). */
    public final Object cardStyle;
    /** The card's head (title, description, buttons) in the narrow layout, else null. */
    public final View headerView;
    public final Function0 isAlive;
    /** Tells whether a chapter is the one the card was opened at. */
    public final Function1 isCurrent;
    public final boolean showSeasons;
    public final boolean showEpisodes;
    public final Function0 isDialogShowing;
    public final Object onProgress;
    public final Function1 onSeasonAction;
    public final Object onEpisodeAction;
    public final Function1 onCardAction;
    public final Function1 onOpenChapter;
    public int columns = 1;
    public boolean attached;
    /** Seasons shown as a compact list instead of a full row. */
    public boolean compactSeasons;

    public SeasonsController(Activity activity, LinearLayout seasonsView, RecyclerView episodesView, Object cardStyle,
            View headerView, Function0 isAlive, Function1 isCurrent, boolean showSeasons, boolean showEpisodes,
            Function0 isDialogShowing, Object onProgress, Function1 onSeasonAction, Object onEpisodeAction,
            Function1 onCardAction, Function1 onOpenChapter) {
        this.activity = activity;
        this.seasonsView = seasonsView;
        this.episodesView = episodesView;
        this.cardStyle = cardStyle;
        this.headerView = headerView;
        this.isAlive = isAlive;
        this.isCurrent = isCurrent;
        this.showSeasons = showSeasons;
        this.showEpisodes = showEpisodes;
        this.isDialogShowing = isDialogShowing;
        this.onProgress = onProgress;
        this.onSeasonAction = onSeasonAction;
        this.onEpisodeAction = onEpisodeAction;
        this.onCardAction = onCardAction;
        this.onOpenChapter = onOpenChapter;
        rebuild();
        this.attached = true;
    }

    /** Lays the episode grid out for the current column count. */
    public void rebuild() {
        if (this.episodesView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = this.episodesView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanCount(this.columns);
        } else {
            this.episodesView.setLayoutManager(new GridLayoutManager(this.activity, this.columns));
        }
        RecyclerView.Adapter<?> adapter = this.episodesView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
