package unnamed;

import kotlin.Unit;

import android.app.Activity;

/**
 * "Clear list" of the recent items' menu: the played history of the content tree is emptied and
 * the row that lists it runs its primary action (its refresh).
 */
public final class ClearListAction implements Function0 {
    public final Activity activity;
    public final UiCallback callback;
    public final int kind;

    public ClearListAction(Activity activity, UiCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TreeIndex tree = AppState2.contentController;
        synchronized (tree.history) {
            tree.history.clear();
        }
        tree.version++;
        kotlin.jvm.functions.Function0<Unit> refresh = this.callback.primaryAction;
        if (refresh != null) {
            refresh.invoke();
        }
        return Unit.INSTANCE;
    }
}
