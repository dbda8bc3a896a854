/*
 * Holds the card's state in public fields and redraws it through refresh, which runs title, items,
 * buttons and selection in that order. Opening a node either loads it as the new current node,
 * which clears the selection and marks the card loading, or selects it and redraws. dismissItem
 * and rebuildItems change the lists and then redraw. Items are staged in pendingItems and copied
 * into listItems, and each change is pushed to the list controller's adapter. show2 sets the
 * activity, the inflater and the root and host views that the lookups need, and finishDismiss
 * drops the cached views and both lists.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.PopupPanel;
import studio.daldefen.ottnavigator.ui.views.SeasonsController;

/**
 * The VOD card: the details dialog of a movie or series. It shows the node's details, its seasons and
 * episodes, the buttons and similar items, and lays itself out again (narrow or wide) when its size changes.
 */
public class HostFragment extends ThemedDialog {
    public Activity activity;
    public ViewGroup rootView;
    public ViewGroup container;
    public LayoutInflater inflater;
    public View contentView;
    public View actionView;
    public View focusedButton;
    public View lastFocusedView;
    public View defaultFocusView;
    public View dialogContent;
    public PopupPanel panel;
    public DpadListController listController;
    public SeasonsController seasonsController;
    public EpisodesList episodesList;

    /** The node the card was opened on, and where its listing starts. */
    public ChapterNode node;
    /**
     * The node whose listing is shown. load sets it, and refreshTitle and bindDetails read it.
     */
    public ChapterNode currentNode;
    public ChapterNode contentRoot;
    /**
     * Set by handleChapter and cleared by load and dismissItem. When it is null, refreshSelection
     * fills it from the first list item.
     */
    public ChapterNode selectedNode;
    /**
     * The last node passed to openNode, whether it is expandable or not.
     */
    public ChapterNode anchor;
    public ChapterNode defaultTarget;
    public ChapterNode alternateTarget;
    public ChapterNode boundDetails;
    public ChapterNode boundEpisode;
    public ChapterNode boundSeason;
    public int boundPosition;

    /** The group (seasons) the node belongs to, and its selected item. */
    public ContentGroup routeSession;
    public GroupItem groupItem;
    /**
     * listItems is what the adapter shows. refreshItems copies pendingItems into it only when
     * pendingItems is non-empty, and rebuildItems copies it every time.
     */
    public List listItems = new ArrayList();
    public List pendingItems = new ArrayList();

    public Boolean narrowLayout;
    public boolean shortLayout;
    public boolean touchLayout;
    public Pair<Integer, Integer> lastSize;

    public boolean standalone;
    public boolean fixedSelection;
    public boolean includeFolders;
    public boolean initialized;
    public boolean refreshing;
    public boolean selectionChanged;
    public boolean needsRebuild;
    public boolean expanded;
    public boolean toggled;
    public boolean useAlternate;
    public boolean focusLost;
    /**
     * setLoading sets this together with refreshing. While it is true, updateButtons hides the
     * button row.
     */
    public boolean loading;
    public int retryCount;

    /**
     * Views found by id under rootView. They stay cached until finishDismiss clears them.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    public HostFragment() {
        super(R.style.AppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vod_card_widget;
    }

    /** Shows the card and binds its views; it lays itself out again whenever its size changes. */
    @Override
    public void show2(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        super.show2(activity);
        this.rootView = (ViewGroup) this.dialog.findViewById(R.id.vod_card);
        this.container = (ViewGroup) this.dialog.findViewById(R.id.vod_card_host);
        this.rootView.addOnLayoutChangeListener(new LayoutChangeListener(2, this));
        this.rootView.getViewTreeObserver().addOnWindowFocusChangeListener(new DialogFocusListener(this));
    }

    /** A menu line of the card: its title and what a click does. */
    public static final class MenuItemModel {
        public final String title;
        public final Function0<Unit> onClick;

        public MenuItemModel(String title, Function0<Unit> onClick) {
            this.title = title;
            this.onClick = onClick;
        }
    }

    /** The episode list of the shown season. */
    public static final class EpisodesList {
        public final View view;

        public EpisodesList(View view) {
            this.view = view;
        }

        public final void focus() {
            this.view.requestFocus();
        }
    }

    public static void applyDrawable(ImageView imageView, Drawable drawable, float alpha) {
        imageView.setImageDrawable(drawable);
        imageView.setAlpha(alpha);
    }

    public static void applyImage(ImageView imageView, Drawable drawable, float alpha) {
        applyDrawable(imageView, drawable, alpha);
    }

    /**
     * Walks the parent chain upward from view and returns true when recyclerView is an ancestor or
     * is view itself. A null view gives false unless recyclerView is also null.
     */
    public static boolean isInside(View view, RecyclerView recyclerView) {
        for (ViewParent p = view == null ? null : view.getParent(); p != null; p = p.getParent()) {
            if (p == recyclerView) {
                return true;
            }
        }
        return view == recyclerView;
    }

    /** A group matches a node when the node is one of the group's items or lies below its root. */
    public static boolean matches(ContentGroup group, ChapterNode node) {
        if (node == null) {
            return false;
        }
        if (group.itemFor(node) != null) {
            return true;
        }
        // The root check starts at the node's parent, so the group's root node itself matches only
        // through itemFor.
        for (ChapterNode n = node.parent; n != null; n = n.parent) {
            if (ObjectUtils.equal(group.root, n)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no node in the session, onOpen is not called.
     */
    public static void showItemMenu(HostFragment fragment, ItemState session, Function1 onOpen) {
        if (session.node != null) {
            onOpen.invoke(session.node);
        }
    }

    /**
     * A failed lookup is stored as null, and get then returns null again, so the search repeats on
     * the next call. Before rootView is set, the method returns null and caches nothing.
     */
    public final View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null && this.rootView != null) {
            view = this.rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * mutate gives the drawable its own state, so later changes to it do not show in other
     * drawables that share the same resource.
     */
    public Drawable prepareDrawable(Drawable drawable) {
        return drawable == null ? null : drawable.mutate();
    }

    /**
     * Makes an independent copy through the constant state when there is one. Otherwise it returns
     * the same drawable, or null, unchanged.
     */
    public Drawable deriveBackground(Drawable drawable) {
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    /** Opens a node of the card: a folder or season is listed in the card, anything else is played. */
    public void openChapter(ChapterNode chapterNode, boolean fromList) {
        openNode(chapterNode, fromList);
    }

    /**
     * Expandable nodes replace the listing through load. Any other node only becomes the selection
     * through handleChapter, with the source Card.
     */
    public void openNode(ChapterNode chapterNode, boolean fromList) {
        this.anchor = chapterNode;
        if (chapterNode.isExpandable()) {
            load(chapterNode);
        } else {
            handleChapter(chapterNode, ChapterSource.Card);
        }
    }

    public void handleChapter(ChapterNode chapterNode, ChapterSource source) {
        this.selectedNode = chapterNode;
        this.selectionChanged = true;
        refresh();
    }

    /**
     * Clearing selectedNode lets refreshSelection pick the first list item during this refresh.
     * initialized stays false until refreshViews sets it again.
     */
    public void load(ChapterNode chapterNode) {
        this.currentNode = chapterNode;
        this.selectedNode = null;
        this.initialized = false;
        setLoading(true);
        refresh();
    }

    public void switchTo(ChapterNode target, LayoutMode mode) {
        if (target != null) {
            load(target);
        }
    }

    /**
     * Removing the node from both lists keeps the next refreshItems from copying it back out of
     * pendingItems. When the selection is cleared, refreshSelection then picks the first remaining
     * item.
     */
    public void dismissItem(ChapterNode chapterNode, boolean keepSelection) {
        this.listItems.remove(chapterNode);
        this.pendingItems.remove(chapterNode);
        if (!keepSelection && chapterNode == this.selectedNode) {
            this.selectedNode = null;
        }
        refresh();
    }

    public void reset() {
        this.retryCount = 0;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        this.refreshing = loading;
    }

    /**
     * The order matters: refreshItems fills listItems before refreshSelection reads it, so a
     * cleared selection falls to the new first item.
     */
    public void refresh() {
        refreshTitle();
        refreshItems();
        refreshButtons();
        refreshSelection();
    }

    public void refreshViews() {
        this.initialized = true;
        refresh();
    }

    public void notifyDataChanged() {
        RecyclerView.Adapter adapter = this.listController == null ? null : this.listController.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike refreshItems, this copies pendingItems even when it is empty, so an empty pending
     * list empties the card. The adapter is notified here and again inside refresh.
     */
    public void rebuildItems() {
        this.needsRebuild = false;
        this.listItems = new ArrayList(this.pendingItems);
        notifyDataChanged();
        refresh();
    }

    public void refreshTitle() {
        if (this.dialog != null && this.currentNode != null) {
            this.dialog.setTitle(this.currentNode.toString());
        }
    }

    /**
     * An empty pendingItems leaves the current listItems in place. A copy is taken, so later edits
     * to pendingItems show only after the next refresh.
     */
    public void refreshItems() {
        if (!this.pendingItems.isEmpty()) {
            this.listItems = new ArrayList(this.pendingItems);
        }
        notifyDataChanged();
    }

    public void refreshButtons() {
        updateButtons();
    }

    /**
     * Only fills an empty selection, and only when the first item is a ChapterNode. For example,
     * after load with items [A, B], selectedNode becomes A.
     */
    public void refreshSelection() {
        if (this.selectedNode == null && !this.listItems.isEmpty() && this.listItems.get(0) instanceof ChapterNode) {
            this.selectedNode = (ChapterNode) this.listItems.get(0);
        }
    }

    public void refreshDialog(View content) {
        if (content != null) {
            content.invalidate();
        }
        refresh();
    }

    public void updateButtons() {
        View buttons = findCachedView(R.id.vod_card_buttons);
        if (buttons != null) {
            // INVISIBLE keeps the row's space while loading, so the layout does not shift when the
            // buttons come back.
            buttons.setVisibility(this.loading ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void updateDialog() {
        refresh();
    }

    public void layoutDialog() {
        if (this.rootView != null) {
            this.rootView.requestLayout();
        }
    }

    public void bindSeasons() {
        this.boundSeason = this.selectedNode;
    }

    /**
     * boundDetails records the node even when the description view is not found. The text is set
     * only when vod_card_desc is a TextView.
     */
    public void bindDetails() {
        this.boundDetails = this.currentNode;
        View desc = this.contentView == null ? null : this.contentView.findViewById(R.id.vod_card_desc);
        if (desc instanceof android.widget.TextView && this.currentNode != null) {
            ((android.widget.TextView) desc).setText(this.currentNode.description);
        }
    }

    /**
     * When toDescription is set but contentView is null, the focused button is tried instead. If
     * that is also null, defaultFocusView is used, and if every candidate is null, focus stays
     * where it is.
     */
    public void restoreFocus(boolean toDescription) {
        View target = toDescription && this.contentView != null ? this.contentView.findViewById(R.id.vod_card_desc) : this.focusedButton;
        if (target == null) {
            target = this.defaultFocusView;
        }
        if (target != null) {
            target.requestFocus();
        }
    }

    public void onChildFocused(View view) {
        if (view != null) {
            this.lastFocusedView = view;
        }
    }

    public void onFocusRestored() {
        restoreFocus(false);
    }

    public void onListScrolled() {
        if (this.panel != null && this.panel.isShowing()) {
            this.panel.dismiss();
        }
    }

    public void onToggled() {
        this.expanded = this.toggled;
    }

    public boolean canShowPanel() {
        return isShowing() && this.panel != null;
    }

    public void hideDialog() {
        if (this.rootView != null) {
            this.rootView.setVisibility(View.INVISIBLE);
        }
    }

    public void close() {
        dismissDialog();
    }

    /**
     * Clearing the cache makes later lookups search the current rootView again. Node fields such
     * as currentNode and selectedNode are kept.
     */
    public void finishDismiss() {
        this.viewCache.clear();
        this.listItems = new ArrayList();
        this.pendingItems = new ArrayList();
        this.initialized = false;
    }
}
