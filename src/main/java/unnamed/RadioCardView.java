/*
 * Builds and runs the full-screen radio card: a wave animation behind a centered column of cover,
 * station name and track title, plus a clock at the top end. bindStation fills it from
 * RetryController's current station and title. currentCoverUrl records which cover is wanted, so
 * late image loads can be discarded. Self-renewing main-thread tasks keep it moving: updateTime
 * reposts a TimeUpdater every 15 s, and scheduleAnimation posts a WavesAnimationRunnable that
 * drifts the content and reschedules itself. updateWavesPosition keeps the waves centered on the
 * cover. Setting isStopped ends the clock and drift loops.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.radio.RadioWavesView;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.ScreenUtils;
import studio.daldefen.ottnavigator.ui.views.ScreenSize;

public final class RadioCardView {
    /**
     * Edge length in pixels of the square cover, fixed at construction.
     */
    public final int coverSize;
    public final RadioViewModel viewModel;
    public final FragmentActivity activity;
    public final FrameLayout container;
    public final RadioWavesView waves;
    public final LinearLayout infoLayout;
    public final ImageView coverView;
    public final OutlineTextView nameView;
    public final OutlineTextView urlView;
    public final OutlineTextView timeView;
    /**
     * Key of the cover currently wanted: "cover:" plus the track title when a cached cover exists,
     * otherwise the station logo. It stays null until the first bind with a station.
     */
    public String currentCoverUrl;
    /**
     * When true, updateTime and the drift task return without rescheduling, which ends both loops.
     */
    public boolean isStopped;

    public RadioCardView(FragmentActivity activity, RadioViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.container = new FrameLayout(activity);
        this.waves = new RadioWavesView(activity);
        this.infoLayout = new LinearLayout(activity);
        this.coverView = new ImageView(activity);
        this.nameView = new OutlineTextView(activity);
        this.urlView = new OutlineTextView(activity);
        this.timeView = new OutlineTextView(activity);
        // The card takes clicks but not focus; clicks go to a CodecsClickListener.
        this.container.setClickable(true);
        this.container.setFocusable(false);
        this.container.setOnClickListener(new CodecsClickListener(4, this));
        this.container.setElevation(UiHelper.dpToPx((int) 32));
        // The waves view fills the container (-1 is MATCH_PARENT) and is added first, so it draws
        // under the cover and text.
        this.container.addView(this.waves, new FrameLayout.LayoutParams(-1, -1));
        ScreenSize screen = ScreenUtils.getScreenSize(activity);
        float screenWidth = screen.width;
        // The cover edge is 36 percent of the smaller screen dimension, converted from dp. For a
        // 400 by 700 size, 400 × 0.36 = 144 dp.
        int size = UiHelper.dpToPx((int) (Math.min(screenWidth, screen.height) * 0.36F));
        // Sets a vertical column (orientation 1) with children centered horizontally (gravity 1).
        this.infoLayout.setOrientation(1);
        this.infoLayout.setGravity(1);
        this.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.coverView.setOutlineProvider(new CoverOutlineProvider());
        // Clipping to the outline from CoverOutlineProvider gives the cover its shape.
        this.coverView.setClipToOutline(true);
        this.infoLayout.addView(this.coverView, new LinearLayout.LayoutParams(size, size));
        this.coverSize = size;
        // Each entry pairs a text view with a theme font attribute and a top margin in dp: 22 for
        // the name and 6 for the title.
        MenuEntry nameEntry = new MenuEntry(this.nameView, R.attr.font_large, (int) 22);
        MenuEntry urlEntry = new MenuEntry(this.urlView, R.attr.font_normal, (int) 6);

        for (MenuEntry entry : Arrays.asList(nameEntry, urlEntry)) {
            TextView it = (OutlineTextView) entry.first;
            int fontAttr = ((Number) entry.second).intValue();
            int marginDp = ((Number) entry.third).intValue();
            // Gravity 17 centers the text. Long text wraps to two lines and then ends with an
            // ellipsis.
            it.setGravity(17);
            it.setMaxLines(2);
            it.setEllipsize(TextUtils.TruncateAt.END);
            TypedValue value = new TypedValue();
            Context context = this.activity;
            context.getTheme().resolveAttribute(fontAttr, value, true);
            // The theme font dimension is resolved to pixels and applied with unit 0, which is
            // pixels, so it is not scaled a second time.
            it.setTextSize(0, value.getDimension(context.getResources().getDisplayMetrics()));
            // Text columns are 70 percent of screen width, for example 280 dp for a 400-wide
            // screen. Their height wraps the content (-2).
            int width = UiHelper.dpToPx((int) (0.7F * screenWidth));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
            params.topMargin = UiHelper.dpToPx(marginDp);
            this.infoLayout.addView(it, params);
        }

        int color = UiHelper.getCachedColor(R.attr.fg_normal, (Context) this.activity);
        this.nameView.setTextColor(color);
        color = UiHelper.getCachedColor(R.attr.fg_highlight, (Context) this.activity);
        this.urlView.setTextColor(color);
        // Gravity 17 centers the column inside the container.
        this.container.addView(this.infoLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        color = UiHelper.getCachedColor(R.attr.fg_normal, (Context) this.activity);
        this.timeView.setTextColor(color);

        TypedValue value = new TypedValue();
        Context context = this.activity;
        context.getTheme().resolveAttribute(R.attr.font_large, value, true);
        this.timeView.setTextSize(0, value.getDimension(context.getResources().getDisplayMetrics()));
        this.timeView.setAlpha(0.8F);
        // Gravity 8388661 is TOP | END, which places the clock in the top corner on the end side,
        // 28 dp down and 36 dp in.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 8388661);
        params.topMargin = UiHelper.dpToPx((int) 28);
        params.setMarginEnd(UiHelper.dpToPx(36));
        this.container.addView(this.timeView, params);
        this.waves.setReach(1.0F);
    }

    /**
     * Tints the waves with the palette accent. It then paints a top-left to bottom-right gradient
     * through mix(base, 0.2, bg), mix(base, 0.65, bg) and the plain background.
     */
    public final void applyTheme(RadioPalette theme) {
        this.waves.setAccent(theme.accent);
        // OR-ing with -16777216 (0xFF000000) forces the theme background color to be opaque.
        int bg = UiHelper.getCachedColor(R.attr.bg_dark, (Context) this.activity) | -16777216;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{ColorBlend.mix(theme.base, 0.2F, bg), ColorBlend.mix(theme.base, 0.65F, bg), bg});
        this.container.setBackground(drawable);
    }

    public final void bindStation() {
        Channel2 station = RetryController.currentStation;
        // With no current station, the card keeps whatever it showed before.
        if (station == null) {
            return;
        }

        this.nameView.setText(station.displayName());
        String title = RetryController.currentTitle;
        String shownTitle = title != null ? title : "";

        this.urlView.setText(shownTitle);
        // Visibility 0 is VISIBLE and 8 is GONE, so a missing or empty title takes no space.
        this.urlView.setVisibility(title != null && title.length() != 0 ? 0 : 8);

        Bitmap cover = CoverArtLoader.getCachedCover(title);
        String key = cover != null ? Keys.concat("cover:", title) : station.logo;
        // The cover changes only when the key changes, so rebinding the same station and title
        // leaves the image untouched.
        if (!ObjectUtils.equal(key, this.currentCoverUrl)) {
            this.currentCoverUrl = key;
            if (cover != null) {
                this.coverView.setImageBitmap(cover);
            } else {
                Logger5 logger = Clock.mainHandler;
                // currentCoverUrl is already updated at this point, so CoverImageApplier drops any
                // bitmap that arrives carrying an older key.
                Clock.runInBackground(new DeferredAction10(station, this, key, 10));
            }
        }

        this.waves.refresh();
    }

    /**
     * Posts one drift step after a fixed 45 s. delayMs is only carried in the task, which passes
     * it back here when it reschedules.
     */
    public final void scheduleAnimation(long delayMs) {
        Logger5 logger = Clock.mainHandler;
        FrameLayout root = this.container;
        WavesAnimationRunnable task = new WavesAnimationRunnable(root != null ? new WeakReference((View) root) : null, this, delayMs);
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, 45000L);
    }

    public final void updateWavesPosition() {
        View root = this.container;
        // Before layout the width is 0, and the division below would be by zero, so the update is
        // skipped.
        if (root.getWidth() == 0) {
            return;
        }

        int[] imgLoc = new int[2];
        int[] rootLoc = new int[2];
        View cover = this.coverView;
        cover.getLocationInWindow(imgLoc);
        root.getLocationInWindow(rootLoc);
        float offsetX = imgLoc[0] - rootLoc[0];
        // The center is a fraction of the container. A 200-px cover at x offset 400 in a 1000-px
        // container gives (100 + 400) / 1000 = 0.5.
        float cx = (cover.getWidth() / 2.0F + offsetX) / root.getWidth();
        this.waves.setCenterX(cx);
        float offsetY = imgLoc[1] - rootLoc[1];
        float cy = (cover.getHeight() / 2.0F + offsetY) / root.getHeight();
        this.waves.setCenterY(cy);
        // The wave core radius is half the cover width.
        this.waves.setCoreRadius(cover.getWidth() / 2.0F);
        this.waves.refresh();
    }

    public final void updateTime() {
        if (this.isStopped) return;

        TextView clockView = this.timeView;
        Logger5 logger = Clock.mainHandler;
        // Clock.offset is added to the device time before formatting.
        long now = System.currentTimeMillis() + Clock.offset;
        clockView.setText((CharSequence) TimeFormatUtils.formatHourMinute(now, TimeFormatUtils.use12HourClock));
        // The clock refreshes every 15 s. The TimeUpdater holds the container weakly and calls
        // updateTime again only while the container is attached.
        long delayMs = ((Number) 15000).longValue();
        FrameLayout root = this.container;
        TimeUpdater task = new TimeUpdater(root != null ? new WeakReference((View) root) : null, this);
        if (delayMs <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delayMs);
        }
    }

}
