package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

/** The window of a themed dialog: it belongs to an activity, has its own id, and hands keys to its owner first. */
public class ActiveDialog extends Dialog {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final Activity activity;
    public final int id = NEXT_ID.getAndIncrement();
    /** Owner's key handler: (keyCode, event) -> true when it took the key. */
    public final Function2<Integer, KeyEvent, Boolean> keyHandler;
    public boolean backHandlerRegistered;

    public ActiveDialog(Activity activity, int themeResId, Function2<Integer, KeyEvent, Boolean> keyHandler) {
        super(activity, themeResId);
        this.activity = activity;
        this.keyHandler = keyHandler;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (this.keyHandler != null && Boolean.TRUE.equals(this.keyHandler.invoke(event.getKeyCode(), event))) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
