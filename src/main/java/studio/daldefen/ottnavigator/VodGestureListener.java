/*
 * Interprets touch gestures on the portrait video. A recognised swipe switches to fullscreen, a
 * double tap on an outer third seeks ten seconds and flashes an arrow icon, and a single tap
 * toggles the controls or opens the cast controls. Handlers reach the player through the panel's
 * activity controller and stamp lastUserInteraction before seeking or toggling. The seek icon is
 * created once and kept on the panel, so later taps reuse it.
 */
package studio.daldefen.ottnavigator;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.Ranges;
import unnamed.UiHelper;
import unnamed.Clock;
import unnamed.DeferredAction12;

public final class VodGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VodPortraitPanel panel;

    public VodGestureListener(VodPortraitPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onDown(MotionEvent ev) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        VodPortraitPanel panel = this.panel;
        // e1 may be null, and a fling without its starting event is never treated as a swipe.
        if (e1 == null) {
            return false;
        }
        int screenWidth = ((Number) panel.getScreenSize(null).second).intValue();
        // The edge margin is 16dp or the wider side inset, whichever is larger; for example, with
        // 16dp = 32px and insets of 0 and 48px, 48px is used.
        int touchSlop = Math.max(UiHelper.dpToPx(16), Math.max(panel.activity.insets.left, panel.activity.insets.right));


        if (PlayerGestures.detectSwipe(e1.getX(), e1.getY(), e2.getX(), e2.getY(), velocityX, velocityY, screenWidth, touchSlop, UiHelper.dpToPx(48), UiHelper.dpToPx(80)) == PlayerGestures.Swipe.FULLSCREEN) {
            ChannelSettings channelSettings = panel.getChannelSettings();
            if (channelSettings != null) {
                channelSettings.hide();
            }
            panel.switchToFullscreen();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent ev) {
        VodPortraitPanel panel = this.panel;
        int screenWidth = ((Number) panel.getScreenSize(null).second).intValue();
        float f = ev.getX();
        // a double tap on the left or right third seeks back or forward by ten seconds
        long delta = (long)(f < (float)screenWidth / 3.0f ? -1 : (ev.getX() > (float)screenWidth * 2.0f / 3.0f ? 1 : 0));
        // A tap in the middle third returns false without seeking; for example, at width 1080 only
        // x < 360 or x > 720 seeks.
        if (delta == 0L) {
            return false;
        }
        long jumpMs = delta * 10000L;
        VodPlayActivity vpa = panel.activity;
        VodPlayPresenter presenter = vpa.controller;
        if (presenter != null) {
            // While the screen is locked, a double tap only toggles the controls and never seeks.
            if (presenter.screenLocked) {
                presenter.controller.toggle();
                return true;
            }
            long duration = presenter.playData.duration;
            // An unknown (non-positive) duration consumes the tap without seeking.
            if (duration <= 0L) {
                return true;
            }
            presenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
            long mpos = presenter.getPlaybackPosition();
            long requested = mpos + jumpMs;
            // The target stays within [0, duration - 1]; for example, 55000 + 10000 in a 60000 ms
            // item gives 59999, and 4000 - 10000 gives 0.
            long target = Ranges.coerceIn(requested, 0L, Math.max(0L, duration - 1L));
            presenter.seekTo(target);
            presenter.controller.refreshProgress();
            FrameLayout vodBoxFl = (FrameLayout)vpa.findViewById(R.id.player_video_box);
            if (vodBoxFl != null) {
                // If the video box is missing, the seek still happens but no icon is shown.
                if (panel.iconView == null) {
                    ImageView mv = new MaterialIconView(vpa);
                    ImageView imageView = mv;
                    imageView.setBackgroundResource(R.drawable.vod_round_dark);
                    ((MaterialIconView)imageView).setScaleType(ImageView.ScaleType.CENTER);
                    ((MaterialIconView)imageView).setIcon(3332);
                    ((MaterialIconView)imageView).setColor(UiHelper.getCachedColor(R.attr.fg_normal, vpa));
                    ((MaterialIconView)imageView).setSizeDp(32);
                    imageView.setClickable(false);
                    imageView.setFocusable(false);
                    vodBoxFl.addView((View)imageView, new FrameLayout.LayoutParams(UiHelper.dpToPx(64), UiHelper.dpToPx(64), 16));
                    panel.iconView = (MaterialIconView)imageView;
                }
                ImageView imageView = panel.iconView;
                if (imageView != null) {
                    ((MaterialIconView)imageView).setIcon(jumpMs < 0L ? 3332 : 3403);
                    int width = ((Number)panel.getScreenSize(null).second).intValue();
                    ImageView imageView2 = imageView;
                    // Centres the icon on the tapped third: width/6 for back or 5·width/6 for
                    // forward, minus half the 64dp icon; with width 1080 and 64dp = 128px this
                    // gives 116 or 836.
                    float thirds = (jumpMs < 0L ? width : 5 * width) / 6.0f;
                    float half = UiHelper.dpToPx(64) / 2.0f;
                    imageView2.setTranslationX(thirds - half);
                    // Cancelling the running fade makes quick repeated taps restart it at full
                    // opacity: the icon is shown for 500 ms, then fades over 250 ms before the end
                    // action runs.
                    imageView2.animate().cancel();
                    imageView2.setAlpha(1.0f);
                    imageView2.setVisibility(0);
                    imageView2.animate().alpha(0.0f).setStartDelay(500L).setDuration(250L).withEndAction(new DeferredAction12(12, imageView)).start();
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        VodPlayPresenter presenter = this.panel.activity.controller;
        if (presenter == null) {
            return true;
        }
        presenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
        // When playback is stopped and a cast session is active, the tap opens the cast controls
        // instead of toggling the local ones.
        if (presenter.stopped && CastManager.isActiveSession()) {
            CastManager.showControls();
        } else {
            presenter.controller.toggle();
        }
        return true;
    }
}
