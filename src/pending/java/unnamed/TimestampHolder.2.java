package unnamed;

public final class TimestampHolder {
    public volatile long lastRequested;
}
