package unnamed;

/**
 * Something that holds resources until it is told to let them go (an error handler of a load, a
 * frame task).
 */
public interface Releasable {
    void release();
}
