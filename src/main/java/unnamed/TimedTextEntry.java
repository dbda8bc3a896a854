package unnamed;

/** A programme read from a portal's guide: title, description and its time span (ms). */
public final class TimedTextEntry {
    public String text;
    public String detailText;
    public long fromMillis;
    public long toMillis;
}
