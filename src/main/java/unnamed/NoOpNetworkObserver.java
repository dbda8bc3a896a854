package unnamed;

/** The network observer used when connectivity can't be watched: it always reports the network as up. */
public final class NoOpNetworkObserver implements Shutdownable {
    @Override
    public boolean isShutdown() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
