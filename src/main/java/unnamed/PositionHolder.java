package unnamed;

public final class PositionHolder extends kotlinx.coroutines.internal.ThreadSafeHeap<kotlinx.coroutines.EventLoopImplBase.DelayedTask> {
    public long position;
}
