package unnamed;

/** Reads a moment from a date and a time of day given as text (MixedKeyComparator kind 6). */
public final class Dates {
   private Dates() {
   }

   /** The moment, or null when it cannot be read. The text format is lost in this copy. */
   public static Long parseTime(String date, String time, int mask) {
      throw new IllegalStateException("Dates.parseTime is lost in this copy");
   }
}
