package unnamed;

/**
 * Makes the lock object of one key of the keyed cache (SyncCache.locks.getOrPut, kind 3): writes
 * under the same key are serialised on it, other keys do not wait.
 */
public final class LockFactory implements Function0 {
    public final int kind;

    public LockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new Object();
    }
}
