package unnamed;

/**
 * Which of the two rotating log files a log writer appends to: none chosen yet, a.log, or b.log.
 * When the current file passes the size limit the writer moves to the other one.
 */
public enum LogFileMode {
    NONE,
    APPEND_A,
    APPEND_B
}
