package unnamed;

public final class GlobalLifecycleProvider implements EventSink {
    @Override
    public final Controller getController() {
        return GlobalLifecycle.INSTANCE;
    }
}
