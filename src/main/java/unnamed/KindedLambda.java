/*
 * Runs a one-argument function whose behavior depends on kind. Kind 0 starts a back gesture on the
 * OnBackPressedDispatcher held in target. Any other kind releases the Resource held in target and
 * ignores the argument. Both branches return Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.ListIterator;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherBridge;

public final class KindedLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public KindedLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BackEventCompat scope2 = (BackEventCompat) obj;
                OnBackPressedDispatcher holder = (OnBackPressedDispatcher) obj2;
                kotlin.collections.ArrayDeque<OnBackPressedCallback> nodes = OnBackPressedDispatcherBridge.callbacks(holder);
                // Walks the callback list from its end backward and picks the last enabled
                // callback. When none is enabled, the result is null.
                ListIterator listIterator = nodes.listIterator(nodes.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator.previous();
                    if (((OnBackPressedCallback) obj).isEnabled()) {
                        break;
                    }
                }
                OnBackPressedCallback node2 = (OnBackPressedCallback) obj;
                // A gesture already in progress is cancelled before the new callback is recorded,
                // so at most one callback is in progress at a time.
                if (OnBackPressedDispatcherBridge.inProgressCallback(holder) != null) {
                    OnBackPressedDispatcherBridge.onBackCancelled(holder);
                }
                OnBackPressedDispatcherBridge.setInProgressCallback(holder, node2);
                // The in-progress callback is recorded even when it is null, but only a non-null
                // callback receives the back-started event.
                if (node2 != null) {
                    node2.handleOnBackStarted(scope2);
                }
                return unit;
            default:
                ((Resource) obj2).release();
                return unit;
        }
    }
}
