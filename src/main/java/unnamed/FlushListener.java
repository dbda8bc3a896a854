package unnamed;

import androidx.lifecycle.Lifecycle;

/** Takes the lifecycle events of a source, one by one. */
public interface FlushListener {
    void deliver(EventSink eventSink, Lifecycle.Event event);
}
