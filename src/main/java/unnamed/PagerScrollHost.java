package unnamed;

import android.view.View;

/**
 * What PagerSmoothScroller reads of its list: the scroll settings (speedFactor scales the time per
 * pixel), the item source (how many items there are) and the anchor view its start step posts to
 * (null when none is laid out). Who fills them is lost in this copy.
 */
public final class PagerScrollHost {
    public static final class ScrollConfig {
        public float speedFactor = 1f;
    }

    public interface ItemSource {
        int itemCount();
    }

    public final ScrollConfig scrollConfig = new ScrollConfig();
    public ItemSource itemSource;
    public View anchorView;
}
