/*
 * Callback that exposes its TaskContext and receives a result through resumeWith.
 */
package unnamed;

public interface Continuation2<T> {
    TaskContext getContext();

    void resumeWith(Object obj);
}
