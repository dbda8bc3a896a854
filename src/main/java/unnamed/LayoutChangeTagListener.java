package unnamed;

import android.view.View;

/**
 * One-shot layout listener that updates the holder's icon once the item view is laid out,
 * provided the view is still tagged with the same item.
 */
public final class LayoutChangeTagListener implements View.OnLayoutChangeListener {
    /**
     * Holder whose item view is checked after layout
     */
    public final LiveChannelViewHolder view1;
    /**
     * Item expected as the item view's tag
     */
    public final Object objectE2;

    /**
     * @param viewHolder holder whose item view is checked after layout
     * @param constant item expected as the item view's tag
     */
    public LayoutChangeTagListener(LiveChannelViewHolder viewHolder, Object constant) {
        view1 = viewHolder;
        objectE2 = constant;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed first so it runs only once, even when the tag check fails.
        view.removeOnLayoutChangeListener(this);
        LiveChannelViewHolder thisVH = view1;
        Object obj2 = objectE2;
        // The holder may have been rebound to another item before layout finished, so the icon is
        // set only while the tag still equals the item. The cast requires the item to be a
        // Channel2.
        if (java.util.Objects.equals(thisVH.itemView.getTag(), obj2)) {
            thisVH.iconView.loadChannelPicture((Channel2) obj2);
        }
    }
}
