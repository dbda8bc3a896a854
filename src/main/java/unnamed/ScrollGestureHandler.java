package unnamed;

import android.view.MotionEvent;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Vertical scrolls on the player surface. Kind 15 (VOD player): on the right half a scroll steps
 * the volume and shows it; on the left half it shows the brightness bar.
 */
public final class ScrollGestureHandler {
    public final int kind;
    public final Object target;

    public ScrollGestureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** start is the event that began the scroll; true when the scroll was used. */
    public final boolean onScroll(MotionEvent start, float distanceX, float distanceY) {
        switch (kind) {
            case 15: {
                // A mostly horizontal scroll is left to other handlers.
                if (Math.abs(distanceY) <= Math.abs(distanceX)) {
                    return false;
                }
                VodPlayPresenter presenter = (VodPlayPresenter) target;
                VodPlayPresenter.PlayerViews views = presenter.views;
                if (views == null) {
                    return false;
                }
                if (start.getX() > views.holder.getWidth() / 2f) {
                    if (!presenter.adjustVolume(distanceY > 0 ? 1 : -1)) {
                        return false;
                    }
                    views.showVolume();
                } else {
                    views.brightnessBar.setAlpha(1.0F);
                    views.brightnessBar.setVisibility(0);
                }
                return true;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
