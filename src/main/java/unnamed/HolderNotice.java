package unnamed;

/**
 * A notice posted to a LazyHolder's handler (CallbackHandler, message 1): deliver() hands it to the
 * held listener; release() is called instead when the listener is gone, or after delivery failed.
 */
public interface HolderNotice {
    void deliver();

    void release();
}
