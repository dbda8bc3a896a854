/*
 * Contract for an object that keeps sessions by int key, lets callers fetch, put, create, replace
 * and remove them, and accepts posted runnables, timed waits and cancellations.
 */
package unnamed;

public interface ConnectionHandler {
    boolean isOpen();

    Base64Codec getSession(int key);

    void release();

    Base64Codec putSession(int key, Object value);

    Base64Codec createSession(int key, int arg1, int arg2);

    Base64Codec replaceSession(int key, Object value);

    boolean removeSession(Base64Codec value);

    void reset();

    boolean post(Runnable runnable);

    boolean waitFor(long timeoutMillis);

    boolean cancel(int key);
}
