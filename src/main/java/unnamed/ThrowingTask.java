/*
 * Runnable whose run always fails, because throw null raises NullPointerException.
 */
package unnamed;

public final class ThrowingTask implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
