package studio.daldefen.ottnavigator.ui.list;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * A plain RecyclerView that hands each key press to a hook first, with the adapter position of the
 * child holding focus (-1 when none does). The hook answers true when it used the key.
 */
public class KeyRecyclerView extends RecyclerView {
    private Function2<Integer, KeyEvent, Boolean> keyHook;

    public KeyRecyclerView(Context context) {
        super(context);
    }

    public final void setKeyHook(Function2<Integer, KeyEvent, Boolean> keyHook) {
        this.keyHook = keyHook;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final Function2<Integer, KeyEvent, Boolean> hook = this.keyHook;
        if (hook != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            final View focused = getFocusedChild();
            final int position = focused != null ? getChildAdapterPosition(focused) : NO_POSITION;
            if (hook.invoke(position, event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
