package unnamed;

/** One recorded log call of a QueueLogger: its logger and its arguments. */
public final class LogEntry {
    public LogSource source;
    public Object[] args;
}
