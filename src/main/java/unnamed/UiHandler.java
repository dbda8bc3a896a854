package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Main-thread handler of a player screen. While paused, due messages are held back and sent
 * again when the screen resumes.
 */
public final class UiHandler extends Handler {
    private final ArrayList<Message> held = new ArrayList<>();
    private boolean paused;

    public UiHandler(Activity activity) {
        super(Looper.getMainLooper());
    }

    @Override
    public void dispatchMessage(Message message) {
        if (paused) {
            held.add(Message.obtain(message));
            return;
        }
        super.dispatchMessage(message);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            for (Message message : held) {
                sendMessage(message);
            }
            held.clear();
        }
    }

    /** Whether messages are held back (the screen is paused or its player released). */
    public boolean isPaused() {
        return paused;
    }

    public void cancel(Runnable task) {
        removeCallbacks(task);
        for (Iterator<Message> it = held.iterator(); it.hasNext(); ) {
            if (it.next().getCallback() == task) {
                it.remove();
            }
        }
    }

    public void clear() {
        removeCallbacksAndMessages(null);
        held.clear();
    }
}
