/*
 * Mutable position record with a fixed capacity, created neither ready nor done.
 */
package unnamed;

import java.io.Serializable;

public final class PlaybackState implements Serializable, Cloneable {

    public PlaybackTarget target;
    public int position;
    public int length;
    public final int capacity;
    public boolean ready;
    public boolean done;

    public PlaybackState(int capacity) {
        this.capacity = capacity;
        this.ready = false;
        this.done = false;
    }

    @Override
    public final PlaybackState clone() {
        // Shallow copy: the clone shares the same target object.
        PlaybackState copy = new PlaybackState(this.capacity);
        copy.target = this.target;
        copy.position = this.position;
        copy.length = this.length;
        copy.ready = this.ready;
        copy.done = this.done;
        return copy;
    }

    public final int resolveValue() {
        boolean isReady = this.ready;
        // The position counts only while the state is ready and not yet done; otherwise the method
        // returns Integer.MAX_VALUE, which is what a fresh state reports.
        if (isReady == true && this.done == false) {
            return this.position;
        }
        return Integer.MAX_VALUE;
    }
}
