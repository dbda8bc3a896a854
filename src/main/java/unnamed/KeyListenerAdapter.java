package unnamed;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function3;

/** A View.OnKeyListener that hands the key to a (view, key code, event) -> consumed function. */
public final class KeyListenerAdapter implements View.OnKeyListener {
    public final int kind;
    public final Function3<View, Integer, KeyEvent, Boolean> handler;

    public KeyListenerAdapter(int kind, Function3<View, Integer, KeyEvent, Boolean> handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return this.handler.invoke(view, keyCode, event);
    }
}
