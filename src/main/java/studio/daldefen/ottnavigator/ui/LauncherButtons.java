package studio.daldefen.ottnavigator.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import unnamed.AppState2;
import unnamed.CacheKeyInfo;
import unnamed.ChannelGroup;
import unnamed.ChannelRepository;
import unnamed.LauncherItem;
import unnamed.Pair3;

/**
 * The row of launcher buttons on the main screen (BrowseFragment.views.buttonsRow): one
 * LauncherView per launcher item that is shown. entries pairs each view with its item, in row
 * order. expanded is the row's display state: the main screen's layout listener
 * (LayoutChangeHandler2 kind 0) decides it, DeferredActionRunnable 0 applies it and then lays the
 * content out again (BrowseFragment.refreshContent). Nothing registers that listener in this copy:
 * it measures BrowseFragment.views.centerView, which this copy's layout (browse_screen) maps to the
 * full-height content area, so the row would always need expanding; with the layout setting off
 * (its default) an expanded row collapses on the next layout and expands again, without end
 * (seen under Robolectric). The main screen's own centre view is lost with its layout.
 */
public final class LauncherButtons {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public final FragmentActivity activity;
    public final BrowseFragment fragment;
    public final ArrayList<Pair3<LauncherView, LauncherItem>> entries = new ArrayList<>();
    public boolean expanded;

    public LauncherButtons(FragmentActivity activity, BrowseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        refresh();
    }

    /** Rebuilds the row from the launcher items that are shown now. */
    public final void refresh() {
        BrowseFragment.Views views = this.fragment.views;
        this.entries.clear();
        if (views == null || views.buttonsRow == null) {
            return;
        }
        LinearLayout row = views.buttonsRow;
        row.removeAllViews();
        for (LauncherItem item : LauncherItem.shown()) {
            LauncherView view = new LauncherView(this.activity);
            view.getTitle().setText(item.label);
            view.getIcon().showIcon(item.icon);
            view.setOnClickListener(v -> item.open(this.activity, this.fragment));
            row.addView(view);
            this.entries.add(new Pair3<>(view, item));
        }
        updateLayout();
    }

    /** Expanded buttons show their titles; collapsed ones only the icons. */
    public final void updateLayout() {
        for (Pair3<LauncherView, LauncherItem> entry : this.entries) {
            entry.first.getTitle().setVisibility(this.expanded ? View.VISIBLE : View.GONE);
        }
    }

    public final boolean containsClass(Class itemClass) {
        for (Pair3<LauncherView, LauncherItem> entry : this.entries) {
            if (entry.second.getClass() == itemClass) {
                return true;
            }
        }
        return false;
    }

    /** Takes the focus off the row's buttons. */
    public final void clearSelection() {
        for (Pair3<LauncherView, LauncherItem> entry : this.entries) {
            if (entry.first.getHolder().hasFocus()) {
                entry.first.getHolder().clearFocus();
            }
        }
    }

    /** Focuses the button of the item of that class, if it is in the row. */
    public final void showButton(Class itemClass) {
        for (Pair3<LauncherView, LauncherItem> entry : this.entries) {
            if (entry.second.getClass() == itemClass) {
                entry.first.getHolder().requestFocus();
                return;
            }
        }
    }

    /** One button: an icon over a title; the view itself takes the focus. */
    public static final class LauncherView extends LinearLayout {
        public final ChannelIconView icon;
        public final TextView title;

        public LauncherView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setFocusable(true);
            this.icon = new ChannelIconView(context);
            this.title = new TextView(context);
            addView(this.icon);
            addView(this.title);
        }

        public final ChannelIconView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final View getHolder() {
            return this;
        }
    }

    public static final class Companion {
        /** Every launcher button there is, in the row's order. */
        public static ArrayList<LauncherItem> all() {
            return new ArrayList<>(LauncherItem.shown());
        }

        /** A channel group a launcher button names by its shown name (case ignored). */
        public static ChannelGroup findByName(String name) {
            return ChannelRepository.findGroup(AppState2.repository, null, name, 1);
        }

        /** A channel group a launcher button names by its key. */
        public static ChannelGroup findButton(String key) {
            return ChannelRepository.findGroup(AppState2.repository, key, null, 2);
        }

        /**
         * Shows or hides the item of that key on the main screen: a slot holding it is emptied,
         * else the key goes into the first empty slot (all slots full: nothing changes).
         */
        public static void launch(Companion companion, String key, List<CacheKeyInfo> slots, Activity activity) {
            for (CacheKeyInfo slot : slots) {
                if (key.equals(slot.getChannelId())) {
                    slot.setValue(null);
                    return;
                }
            }
            for (CacheKeyInfo slot : slots) {
                if (slot.getChannelId() == null) {
                    slot.setValue(key);
                    return;
                }
            }
        }
    }

    /** The order a launcher button is given: its key (label), centred or at the bottom (flag) and its priority (extra); null parts are unset. */
    public static final class ButtonState {
        public final String label;
        public Boolean flag;
        public Object extra;

        public ButtonState(String label, Boolean flag, Object extra) {
            this.label = label;
            this.flag = flag;
            this.extra = extra;
        }
    }
}
