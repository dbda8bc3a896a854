package unnamed;

/** An entry with a date and a time of day as text; MixedKeyComparator kind 6 orders them by that moment. */
public final class DatedEntry {
   public String date;
   public String time;
}
