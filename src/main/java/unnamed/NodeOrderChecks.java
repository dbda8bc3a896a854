/*
 * Holds a range test for DnsName values that compares names cut to the shorter of the two levels.
 */
package unnamed;

public final class NodeOrderChecks {
  public static final Ordering DEFAULT_ORDER = Ordering.DEFAULT;

  // Whether current sorts at or after low and before high, comparing names at the shorter level.
  public static boolean isBetween(DnsName current, DnsName low, DnsName high) {
    int lowbit = low.level();
    int highbit = high.level();
    int curbit = current.level();
    String curname = current.text;
    // For each bound, a deeper current is cut to the bound's level, or accepted on an exact match.
    // Otherwise current is compared with the bound cut to current's level. The low bound is
    // inclusive and the high bound exclusive.
    return
      (curbit <= lowbit ||
        current.matches(low) ||
        current.prefix(lowbit).text.compareTo(low.text) >= 0)
        &&
        (curbit > lowbit ||
          curname.compareTo(low.prefix(curbit).text) >= 0)
        &&
        (curbit <= highbit ||
          current.matches(high) ||
          current.prefix(highbit).text.compareTo(high.text) <= 0)
        &&
        (curbit > highbit ||
          curname.compareTo(high.prefix(curbit).text) < 0);
  }

}
