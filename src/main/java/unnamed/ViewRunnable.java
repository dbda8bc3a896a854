/*
 * Runs one deferred action chosen by kind, using two captured objects. Kind 1 scrolls a library
 * tab strip horizontally so a selected tab sits inside the visible area, and kind 2 hands a view
 * to a scroll view as its focused child if it is still inside the expected container. The other
 * kinds forward their objects to bridge helpers: ExoPlayer DRM acquisition and video-size
 * dispatch, and three AppLovin calls made through AppLovinCaseBridge.call with a class and method
 * name.
 */
package unnamed;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;
import com.google.android.exoplayer2.Format;

import java.util.Iterator;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object viewBottom = null;
        switch (this.kind) {
            case 0:
                // The library's own acquire step of a pre-acquired DRM session (its reference and format).
                com.google.android.exoplayer2.drm.DrmSessionBridge.acquire(this.first, (Format) this.second);
                return;
            case 1:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.first;
                TextView textView = (TextView) this.second;
                // A posted runnable can run after the fragment is detached or its view destroyed;
                // then nothing is scrolled.
                if (vodLibraryFragment.isAdded() && vodLibraryFragment.getView() != null) {
                    UiHelper.instance.getClass();
                    // The selected tab is padded by a margin, 4dp in wide layout and 16dp
                    // otherwise, and that padded span is what must become visible.
                    int dpToPx = UiHelper.dpToPx(ObjectUtils.equal(vodLibraryFragment.wideLayout, true) ? 4 : 16);
                    int left = textView.getLeft() - dpToPx;
                    int right = textView.getRight() + dpToPx;
                    View view = vodLibraryFragment.tabsScroll;
                    int width = (view == null ? null : view).getWidth();
                    View view2 = vodLibraryFragment.tabsScroll;
                    // A padded left edge before the current scroll moves left to it (never below
                    // 0), a padded right edge past the visible end scrolls just far enough to show
                    // it, and a tab already inside keeps the current position. With width 1000,
                    // scroll 0 and a tab spanning 1100 to 1300 with a 16px margin, the target is
                    // 1316 - 1000 = 316.
                    if (left < (view2 == null ? null : view2).getScrollX()) {
                        left = Math.max(0, left);
                    } else {
                        View view3 = vodLibraryFragment.tabsScroll;
                        if (right > (view3 == null ? null : view3).getScrollX() + width) {
                            left = right - width;
                        } else {
                            View view4 = vodLibraryFragment.tabsScroll;
                            left = (view4 == null ? null : view4).getScrollX();
                        }
                    }
                    // Finds, in the map's iteration order, the first tab whose right edge passes
                    // the target's visible end, the tab cut off on the right.
                    Iterator it = vodLibraryFragment.tabViews.values().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            viewBottom = null;
                            break;
                        }
                        Object next = it.next();
                        if (((TextView) next).getRight() > left + width) {
                            viewBottom = next;
                            break;
                        }
                    }
                    TextView textView2 = (TextView) viewBottom;
                    if (textView2 != null) {
                        int i = (left + width) - textView2.getLeft();
                        UiHelper.instance.getClass();
                        // If less than 34dp of that cut-off tab would show, the target moves so
                        // 34dp of it shows, but only while the selected tab's left edge stays at
                        // least 2dp inside the view. Continuing at one pixel per dp, a next tab at
                        // 1300 to 1500 shows 16px, so the target becomes 1300 + 34 - 1000 = 334.
                        if (i < UiHelper.dpToPx(34)) {
                            int left2 = (textView2.getLeft() + UiHelper.dpToPx(34)) - width;
                            if (left2 <= textView.getLeft() - UiHelper.dpToPx(2)) {
                                left = left2;
                            }
                        }
                    }
                    View view5 = vodLibraryFragment.tabsLayout;
                    // The target is clamped to 0 through the tab layout's width minus the visible
                    // width, and scrollTo runs only when it differs from the current scroll.
                    int width2 = Ranges.coerceInInt(left, 0, Math.max(0, (view5 == null ? null : view5).getWidth() - width));
                    View view6 = vodLibraryFragment.tabsScroll;
                    if (width2 != (view6 == null ? null : view6).getScrollX()) {
                        HorizontalScrollView horizontalScrollView = vodLibraryFragment.tabsScroll;
                        horizontalScrollView = horizontalScrollView != null ? horizontalScrollView : null;
						horizontalScrollView.scrollTo(width2, 0);
						return;
                    }
					return;
                }
				return;
            case 2:
                View view7 = (View) this.first;
                ScrollHolder scrollHolder = (ScrollHolder) this.second;
                // The view may have been removed or moved since posting; only a direct child of
                // the holder's container is passed to requestChildFocus, as both child and focused
                // view.
                if (ObjectUtils.equal(view7.getParent(), scrollHolder.container)) {
                    MaxHeightScrollView maxHeightScrollView = scrollHolder.scrollView;
                    if (maxHeightScrollView == null) {
                        maxHeightScrollView = null;
                    }
                    maxHeightScrollView.requestChildFocus(view7, view7);
					return;
                }
				return;
            case 3:
                // ExoPlayer's posted video size change: the player stores the size, then the
                // analytics collector and each video listener hear of it. The dispatcher's
                // members are private to the library, so its own lambda runs through the bridge.
                com.google.android.exoplayer2.video.VideoEventDispatcherBridge.videoSizeChanged(
                        (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.first,
                        (com.google.android.exoplayer2.video.VideoSize) this.second);
				return;
            case 4:
                // Kinds 4, 5 and default pass the first object and a typed second argument, a
                // MotionEvent, an SDK initialization listener or a string, to
                // AppLovinCaseBridge.call.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "a", this.first, (MotionEvent) this.second);
				return;
            case 5:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "a", this.first, (SdkInitializationListener) this.second);
				return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.y1", "c", this.first, (String) this.second);
				return;
        }
    }
}
