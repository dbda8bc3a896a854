/*
 * Runnable that does nothing, shared through a single static instance.
 */
package unnamed;

public final class NoopTask implements Runnable {
    public static final NoopTask INSTANCE = new NoopTask();

    @Override
    public final void run() {
    }
}
