package unnamed;

/** Events of one kind the tracer dropped, for one reason, and how many; sent with the next crash upload. */
public final class DropRecord {
    public final String event;
    public final String reason;
    public final int count;

    public DropRecord(String event, String reason, int count) {
        this.event = event;
        this.reason = reason;
        this.count = count;
    }
}
