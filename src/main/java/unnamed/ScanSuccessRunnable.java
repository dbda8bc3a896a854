package unnamed;

/**
 * Posted on the main thread when a background copy into the resource manager finished
 * (TaskDispatcher3 kind 5); seen tells whether the stream was read through. What the host is told
 * is not known: run throws.
 */
public final class ScanSuccessRunnable implements Runnable {
    public final UiHost host;
    public final BooleanField seen;
    public final ResourceManager manager;
    public final String path;

    public ScanSuccessRunnable(UiHost host, BooleanField seen, ResourceManager manager, String path) {
        this.host = host;
        this.seen = seen;
        this.manager = manager;
        this.path = path;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ScanSuccessRunnable");
    }
}
