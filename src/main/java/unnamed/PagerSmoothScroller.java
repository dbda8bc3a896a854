/*
 * RecyclerView smooth scroller whose pace comes from PagerScrollHost. Time per pixel is scaled by
 * speedFactor, and scroll time has a distance-based floor; start flags it running and posts a
 * ScheduledTask2 on the anchor view.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller whose speed and minimum scroll time come from the holder's settings.
 */
public class PagerSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
  public boolean running;
  public final PagerScrollHost holder;

  public PagerSmoothScroller(RecyclerView recyclerView, PagerScrollHost holder) {
    super(recyclerView.getContext());
    this.holder = holder;
  }

  @Override
  public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    float speed = holder.scrollConfig.speedFactor;
    // The base value is milliseconds per pixel, so a factor of 2 makes scrolling twice as slow.
    return super.calculateSpeedPerPixel(displayMetrics) * speed;
  }

  @Override
  public final int calculateTimeForScrolling(int dx) {
    int m = super.calculateTimeForScrolling(dx);
    int itemCount = holder.itemSource.itemCount();
    // For example, dx 600 with 10 items gives a floor of 1800 ms; with no items the base time is
    // used, which avoids division by zero.
    if (itemCount > 0) return Math.max(m, dx * 30 / itemCount);
    return m;
  }

  public final void start() {
    running = true;
    View snapView = holder.anchorView;
    if (snapView != null) {
      snapView.postOnAnimation(new ScheduledTask2(this, snapView, 0));
    }
  }
}
