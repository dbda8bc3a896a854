package unnamed;

/**
 * Work ChannelRepository posts on the main thread. Kind 4 runs after a channel load when the
 * post-load action setting is on; its body is lost, so it throws.
 */
public final class RepositoryTask implements Runnable {
    public final int kind;
    public final ChannelRepository repository;

    public RepositoryTask(int kind, ChannelRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
