/*
 * Subscribers are kept in a copy-on-write list, so post walks a snapshot: a subscriber added or
 * removed while an event is delivered takes effect from the next post.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's event bus: an event posted is handed to every subscriber, in subscription order. */
public final class AppEvents {
    public static final Bus bus = new Bus();

    private AppEvents() {
    }

    public static final class Bus {
        public final CopyOnWriteArrayList<Function1<Object, Unit>> subscribers = new CopyOnWriteArrayList<>();

        public final void subscribe(Function1<Object, Unit> subscriber) {
            // addIfAbsent compares by equals, so subscribing the same function twice leaves one
            // entry that gets each event once.
            this.subscribers.addIfAbsent(subscriber);
        }

        public final void unsubscribe(Function1<Object, Unit> subscriber) {
            this.subscribers.remove(subscriber);
        }

        public final void post(Object event) {
            for (Function1<Object, Unit> subscriber : this.subscribers) {
                subscriber.invoke(event);
            }
        }
    }
}
