/*
 * Links a waiting thread to the next waiter node; both fields may be null.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class WaiterNode {
    @CheckForNull
    public volatile Thread thread;
    @CheckForNull
    public volatile WaiterNode next;
}
