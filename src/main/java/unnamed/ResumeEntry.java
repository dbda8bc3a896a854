/*
 * Both constructors start an entry with a zero count and timestamp, which canResume rejects.
 */
package unnamed;

public final class ResumeEntry {
    public int count;
    public long timestamp;

    public ResumeEntry() {
        this(0);
    }

    public ResumeEntry(int i) {
        this.count = 0;
        this.timestamp = 0L;
    }
}
