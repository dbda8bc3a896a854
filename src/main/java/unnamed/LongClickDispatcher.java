package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Long click of a row of the channel list (ChannelListAdapterSource): the channel goes to the
 * adapter's long-click callback, as ClickDispatcher4 hands a click to its click callback. Without
 * a callback the long click is not taken.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public LongClickDispatcher(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function1 callback = ((ChannelListAdapterSource) this.target).onItemLongClick;
        if (callback == null) {
            return false;
        }
        callback.invoke((Channel2) this.item);
        return true;
    }
}
