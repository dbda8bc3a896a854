package unnamed;

/** A point in time in epoch milliseconds (the release time of the app's update check). */
public final class Timestamp {
    public final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }
}
