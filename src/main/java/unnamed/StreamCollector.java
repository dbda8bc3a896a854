package unnamed;

/** The values a stream's JSON fields leave while they are read. */
public final class StreamCollector {
    public String primaryText;
    public String secondaryText;
    public String parsedValue;
    public String compositeValue;
    public int numericValue;
    public boolean durationSet;
    public Double maxDurationHours;
}
