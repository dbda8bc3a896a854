package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order (index, kind, target) differs from the field order.
     */
    public IndexedRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Kind 0 scrolls the list to the index. Any other kind treats target as the cast
        // client's callback and ends its application connection.
        switch (this.kind) {
            case 0:
                ((androidx.recyclerview.widget.RecyclerView) this.target).smoothScrollToPosition(this.index);
                break;
            default:
                // The cast client's task that ends the application connection: the connection
                // is reset before the listeners hear of it with the index (the status code), then
                // the state and status go out. The client's members are private to the library,
                // so its own task runs through the bridge.
                com.google.android.gms.cast.CastClientBridge.connectionEnded(this.target, this.index);
                break;
        }
    }
}
