/*
 * Runs as a Kotlin one-argument lambda that passes a back-gesture progress event to one
 * OnBackPressedCallback of the captured dispatcher. The callback that the dispatcher already marks
 * as in progress wins. Otherwise the newest enabled callback in its deque is chosen. With neither,
 * the event is dropped.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ListIterator;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherBridge;

public final class ActionDispatcher3 extends Lambda implements Function1 {
    /**
     * Dispatcher whose in-progress callback and callback deque are read again on every invoke.
     */
    public final OnBackPressedDispatcher state;

    public ActionDispatcher3(OnBackPressedDispatcher holder) {
        super(1);
        state = holder;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        OnBackPressedCallback node2;
        BackEventCompat scope = (BackEventCompat) obj;
        OnBackPressedDispatcher holder = state;
        OnBackPressedCallback node22 = OnBackPressedDispatcherBridge.inProgressCallback(holder);
        if (node22 == null) {
            // Last active node, searched from the end
            kotlin.collections.ArrayDeque<OnBackPressedCallback> list = OnBackPressedDispatcherBridge.callbacks(holder);
            // Starting the iterator at the size puts it past the last element, so previous() walks
            // from newest to oldest. An empty deque ends the loop at once with null.
            ListIterator<OnBackPressedCallback> listIterator = list.listIterator(list.getSize());
            while (true) {
                boolean hasPrevious = listIterator.hasPrevious();
                OnBackPressedCallback previous;
                if (hasPrevious) {
                    previous = listIterator.previous();
                    if (previous.isEnabled()) {
                        node2 = previous;
                        break;
                    }
                } else {
                    node2 = null;
                    break;
                }
            }
        } else {
            node2 = node22;
        }
        // Unit is returned whether or not a callback got the event, because Function1 must return
        // an object.
        if (node2 != null) {
            node2.handleOnBackProgressed(scope);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
