/*
 * Delivers one event to the holders of a listener set when run. Each holder that is not released
 * records the event type, is marked notified, and has its listener passed to the invoker. The loop
 * walks a CopyOnWriteArraySet snapshot, so holders added or removed during delivery don't disturb
 * it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventType;
    public final ListenerEvent invoker;

    public ListenerNotifier(CopyOnWriteArraySet listeners, int eventType, ListenerEvent invoker) {
        this.listeners = listeners;
        this.eventType = eventType;
        this.invoker = invoker;
    }

    @Override
    public final void run() {
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        ListenerEvent cb = this.invoker;

        for (ListenerList.Holder holder : (CopyOnWriteArraySet<ListenerList.Holder>) copyOnWriteArraySet) {
            if (!holder.released) {
                int e = this.eventType;
                // An event type of -1 still delivers, but records no type in eventFlags.
                if (e != -1) {
                    holder.eventFlags.add(e);
                }
                holder.notified = true;
                cb.invoke(holder.listener);
            }
        }
    }
}
