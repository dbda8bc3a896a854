package unnamed;

public final class NodeOrderChecks {
  public static final Ordering DEFAULT_ORDER = Ordering.DEFAULT;

  // Whether current sorts at or after low and before high, comparing names at the shorter level.
  public static boolean isBetween(NodePath current, NodePath low, NodePath high) {
    int lowbit = low.level();
    int highbit = high.level();
    int curbit = current.level();
    String curname = current.name;
    return
      (curbit <= lowbit ||
        current.matches(low) ||
        current.prefix(lowbit).name.compareTo(low.name) >= 0)
        &&
        (curbit > lowbit ||
          curname.compareTo(low.prefix(curbit).name) >= 0)
        &&
        (curbit <= highbit ||
          current.matches(high) ||
          current.prefix(highbit).name.compareTo(high.name) <= 0)
        &&
        (curbit > highbit ||
          curname.compareTo(high.prefix(curbit).name) < 0);
  }

}
