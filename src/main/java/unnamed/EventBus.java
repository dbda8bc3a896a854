package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: post hands an event (such as StateEvent when the load state changes) to
 * every registered subscriber, on the caller's thread.
 */
public final class EventBus {
    public static final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static void register(kotlin.jvm.functions.Function1<Object, ?> subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public static void unregister(kotlin.jvm.functions.Function1<Object, ?> subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Object event) {
        for (kotlin.jvm.functions.Function1<Object, ?> subscriber : subscribers) {
            subscriber.invoke(event);
        }
    }
}
