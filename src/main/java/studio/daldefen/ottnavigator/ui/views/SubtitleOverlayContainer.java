/*
 * Shows subtitle lines as centred TextViews inside a FrameLayout, one view per item position in
 * the list. setSubtitles reuses the view already bound to each index, takes spare views from a
 * recycle pool or creates styled ones, and posts a SubtitlePositioner to place each view. Views
 * for indexes beyond the new list are detached and returned to the pool. clearSubtitles empties
 * everything and hides the container; lastItems and lastLayoutKey let an identical repeat call
 * return early.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.ColorPresets;
import unnamed.ColorUtil;
import unnamed.ParamsHolder;
import unnamed.SetUtils;
import unnamed.SettingsDefaults2;
import unnamed.SubtitleItem;
import unnamed.SubtitlePositioner;
import unnamed.UiHelper;

public final class SubtitleOverlayContainer extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps an item's position in the current list to the view showing it; LinkedHashMap keeps
     * insertion order.
     */
    public final LinkedHashMap<Integer, TextView> activeViews = new LinkedHashMap<>();
    /**
     * Detached views waiting for reuse; polled from the front by getOrCreateTextView.
     */
    public final LinkedList<TextView> recycledViews = new LinkedList<>();
    /**
     * Items of the last applied call; null after clearSubtitles, which forces the next call to run
     * fully.
     */
    public List<SubtitleItem> lastItems;
    /**
     * Width and height packed into one long at the last full update.
     */
    public long lastLayoutKey;
    /**
     * Incremented on every hand-out, so a reused view gets a new id each time.
     */
    public int nextViewId;

    public SubtitleOverlayContainer(@NonNull Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Styling is applied only when a view is first created, so a recycled view keeps the colours
     * and size read from the settings at its creation.
     */
    private TextView getOrCreateTextView() {
        TextView tv = recycledViews.poll();
        if (tv == null) {
            tv = new OutlineTextView(getContext());
            tv.setTypeface(UiHelper.getDefaultTypeface(UiHelper.instance));

            ParamsHolder textOption = ColorPresets.parse(SettingsDefaults2.textColor.getString());
            // The text colour falls back to 16777215 when the preset cannot be parsed, and is
            // given full opacity (100). The background uses the configured backgroundOpacity.
            int textColor = ColorUtil.withOpacity(textOption != null ? textOption.count : 16777215, 100);
            ParamsHolder backgroundOption = ColorPresets.parse(SettingsDefaults2.backgroundColor.getString());
            int backgroundColor = ColorUtil.withOpacity(backgroundOption != null ? backgroundOption.count : 0, SettingsDefaults2.backgroundOpacity.getInt());

            tv.setTextColor(textColor);
            tv.setBackgroundColor(backgroundColor);

            tv.setPadding(16, 8, 16, 8);
            // subtitleSize is a percentage of an 18sp base: a setting of 150 gives 27sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, SettingsDefaults2.subtitleSize.getInt() / 100f * 18f);
            tv.setShadowLayer(2f, 1f, 1f, Color.BLACK);

            tv.setGravity(Gravity.CENTER);
            tv.setTextAlignment(TEXT_ALIGNMENT_CENTER);

            int width = tv.getResources().getDisplayMetrics().widthPixels;
            // Lines wrap at 90% of the screen width in pixels, e.g. 1728 px on a 1920-px-wide
            // display.
            int maxWidth = (int) (0.9d * width);
            tv.setMaxWidth(maxWidth);
        }
        tv.setId(nextViewId++);
        return tv;
    }

    /**
     * Hides the container and moves every active view into the recycle pool.
     */
    public final void clearSubtitles() {
        lastItems = null;
        setVisibility(View.GONE);

        Collection<TextView> views = activeViews.values();
        for (TextView tv: views) {
            tv.setVisibility(View.GONE);
            tv.setText("");
            removeView(tv);
            recycledViews.add(tv);
        }
        activeViews.clear();
    }

    public final void setSubtitles(@NonNull List<SubtitleItem> newItems) {
        if (newItems.isEmpty()) {
            clearSubtitles();
            setVisibility(View.GONE);
            return;
        }

        // Width goes into the high 32 bits and height into the low bits. Example: 1920x1080 gives
        // (1920 << 32) | 1080; non-negative sizes keep the halves apart.
        long key = (((long) (getWidth())) << 32) | getHeight();

        // Skips the update only when the container is shown, its size is unchanged and the items
        // are equal. A resize therefore repositions the same lines.
        if (getVisibility() == View.VISIBLE && key == lastLayoutKey && newItems.equals(lastItems)) {
            return;
        }
        lastItems = CollectionUtils.toList(newItems);

        lastLayoutKey = key;

        Set<Integer> newIndexes = new LinkedHashSet<>();
        int count = 0;

        for (SubtitleItem item: newItems) {
            int index = count++;
            // The counter can only go negative by int overflow, which is reported as an index
            // overflow.
            if (index < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            newIndexes.add(index);

            TextView tv = activeViews.get(index);
            if (tv == null) {
                tv = getOrCreateTextView();
                activeViews.put(index, tv);
                addView(tv);
            }

            tv.setText(item.text);
            // Fresh LayoutParams are handed to the positioner for each item rather than reusing
            // the view's current ones.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // a line number takes precedence over the explicit vertical position
            Float posFraction = item.lineNumber != null
                ? Float.valueOf((item.lineNumber.intValue() - 1) / 12f)
                : item.verticalPos;

            // Positioning is posted to the view's message queue, so it runs on the UI thread after
            // this call returns.
            post(new SubtitlePositioner(this, tv, item, posFraction, lp));

            tv.setVisibility(View.VISIBLE);
        }

        // Indexes no longer present are recycled; going from three lines to one releases the views
        // at indexes 1 and 2.
        Set<Integer> viewsToRemove = SetUtils.difference(activeViews.keySet(), newIndexes);
        for (int index: viewsToRemove) {
            TextView tv = activeViews.get(index);
            if (tv != null) {
                tv.setVisibility(View.GONE);
                tv.setText("");
                removeView(tv);
                recycledViews.add(tv);
                activeViews.remove(index);
            }
        }

        // Shown only after all views are bound and stale ones removed.
        setVisibility(View.VISIBLE);
    }

}
