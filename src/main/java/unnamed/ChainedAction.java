/*
 * Holds one of two follow-up actions as a Function0, chosen by the constructor that built it. Kind
 * 0 hands a channel task to ActivityTasks for the given activity. Kind 1 resolves an item through
 * CategoryManager and posts a LoadingCheckTask to the main handler. The three Object fields change
 * meaning with the kind, so invoke casts them by position.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ChainedAction implements Function0 {
    public final int kind;
    public final Activity activity;
    public final Function1 callback;
    /**
     * Kind 0 keeps the channel here, the done callback in second and a second Function1 in third;
     * kind 1 keeps the item state, the scanner and the host.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ChainedAction(Channel2 channel2, Function0 onDone, Function1 arVar, Function1 arVar2, Activity activity) {
        this.kind = 0;
        this.activity = activity;
        this.first = channel2;
        this.second = onDone;
        this.callback = arVar;
        this.third = arVar2;
    }

    public ChainedAction(ItemState itemState, FileScanner holder, ActivityHost host, Function1 arVar, Activity activity) {
        this.kind = 1;
        this.first = itemState;
        this.second = holder;
        this.third = host;
        this.callback = arVar;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ChapterNode execute3;
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                ActivityTasks.run(new ActionTask5((Channel2) this.first, (Function0) this.second, this.callback, (Function1) this.third, activity), activity);
                return Unit.INSTANCE;
            default:
                try {
                    CopyOnWriteArrayList listeners = CategoryManager.listeners;
                    // Resolution runs on whichever thread calls invoke; an Exception is logged and
                    // becomes a null result, which the loading check still receives.
                    execute3 = CategoryManager.resolveItem((ItemState) this.first);
                } catch (Exception e2) {
                    Logger5 handlerLazy = Clock.mainHandler;
                    Clock.logError(e2, null);
                    execute3 = null;
                }
                Logger5 handlerLazy = Clock.mainHandler;
                // With delay -1 the check task is posted to the main looper at once.
                long delay = Integer.valueOf(-1).longValue();
                LoadingCheckTask task = new LoadingCheckTask((FileScanner) this.second, (ActivityHost) this.third, execute3, this.callback, this.activity);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
        }
    }
}
