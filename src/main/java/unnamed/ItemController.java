package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.PlaybackActions;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

/**
 * The item overlay of the VOD player's portrait panel: the playing item's title and description (the
 * description expands on click) and the other episodes of its group, each one opening through the
 * panel's playback actions. When the playing item changes, its group is looked up in the background
 * (TaskRunner2 kind 3) and the answer is bound only if it belongs to the latest request.
 */
public class ItemController {
    public final Activity activity;
    /** The panel's container the overlay lives in. */
    public final View rootView;
    /** The overlay itself. */
    public final View view;
    public final View topLayer;
    public final PlaybackActions actions;
    public final TextView titleView;
    public final TextView textView;
    public final LinearLayout episodesView;
    /** The focusable views, top to bottom. */
    public final List<View> views = new ArrayList<>();
    public PlayerHud hudView;

    public boolean expanded;
    /** Grows with each change of the playing item; an older lookup is dropped. */
    public int currentGeneration;
    public ContentGroup settings;
    public GroupItem group;
    public List items = Collections.emptyList();
    private ChapterNode shownItem;

    public ItemController(Context context, ViewGroup container, PlaybackActions actions, View topLayer) {
        this.activity = (Activity) context;
        this.rootView = container;
        this.actions = actions;
        this.topLayer = topLayer;
        this.view = LayoutInflater.from(context).inflate(R.layout.vod_item_overlay, container, false);
        container.addView(this.view);
        this.titleView = (TextView) this.view.findViewById(R.id.vod_item_title);
        this.textView = (TextView) this.view.findViewById(R.id.vod_item_desc);
        this.episodesView = (LinearLayout) this.view.findViewById(R.id.vod_item_episodes);
        this.textView.setOnClickListener(new ClickActionHandler(11, this));
        notifyChanged();
    }

    /** The playing item changed: its group is looked up again. */
    public final void notifyChanged() {
        this.currentGeneration++;
        this.shownItem = this.actions.getCurrentItem();
        Clock.runInBackground(new TaskRunner2(this.shownItem, this, this.currentGeneration, 3));
    }

    /**
     * Shows items (a lookup's answer, DeferredRefresh) as the overlay's list: the nodes of the
     * tiles among them, then the nodes as they are; the overlay is bound again.
     */
    public static void showItems(ItemController controller, List items) {
        ArrayList<ChapterNode> nodes = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item instanceof ItemState) {
                nodes.add(((ItemState) item).node);
            } else if (item instanceof ChapterNode) {
                nodes.add((ChapterNode) item);
            }
        }
        controller.items = nodes;
        controller.refresh();
    }

    /** Rebinds what is known now. */
    public final void refresh() {
        prepare();
        load();
        render();
        finish();
    }

    /** A tick of the player: the item may have changed under the overlay. */
    public final void update() {
        if (this.actions.getCurrentItem() != this.shownItem) {
            notifyChanged();
        }
    }

    public final void prepare() {
        this.episodesView.removeAllViews();
        this.views.clear();
    }

    /** One button per episode of the group; a click plays it. */
    public final void load() {
        ChapterNode current = this.actions.getCurrentItem();
        for (Object obj : this.items) {
            if (!(obj instanceof ChapterNode)) {
                continue;
            }
            ChapterNode node = (ChapterNode) obj;
            View button = LayoutInflater.from(this.activity).inflate(R.layout.vod_card_button, this.episodesView, false);
            ((TextView) button.findViewById(R.id.vod_btn_text)).setText(node.toString());
            button.setSelected(node == current || node.equals(current));
            button.setOnClickListener(v -> this.actions.onItemSelected(node));
            this.episodesView.addView(button);
        }
    }

    public final void render() {
        ChapterNode current = this.actions.getCurrentItem();
        this.shownItem = current;
        this.titleView.setText(current == null ? "" : current.toString());
        this.textView.setText(current == null || current.description == null ? "" : current.description);
        this.textView.setMaxLines(this.expanded ? Integer.MAX_VALUE : 4);
        this.textView.setVisibility(this.textView.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void finish() {
        this.views.add(this.textView);
        for (int i = 0; i < this.episodesView.getChildCount(); i++) {
            this.views.add(this.episodesView.getChildAt(i));
        }
    }
}
