/*
 * Singly linked node pairing a Runnable with the Executor that should run it.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.CheckForNull;

public final class ListenerNode {
    /**
     * Sentinel node whose runnable and executor are both null.
     */
    public static final ListenerNode EMPTY = new ListenerNode();
    @CheckForNull
    public final Runnable runnable;
    @CheckForNull
    public final Executor executor;
    @CheckForNull
    public ListenerNode next;

    public ListenerNode() {
        this.runnable = null;
        this.executor = null;
    }

    public ListenerNode(Executor executor, Runnable runnable) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
