/*
 * Runnable whose run does nothing, usable wherever a Runnable is required but no work is wanted.
 */
package unnamed;

public final class EmptyRunnable2 implements Runnable {

    @Override
    public void run() {
    }
}
