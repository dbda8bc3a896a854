package unnamed;

/** The logger a recorded log call (LogEntry) belongs to, and later goes to. */
public interface LogSource extends Logger4 {
}
