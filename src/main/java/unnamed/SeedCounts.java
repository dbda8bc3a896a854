package unnamed;

import java.util.HashMap;

/** How often each seed key was counted (ActionTask kind 14 compares it with a SeedResult). */
public final class SeedCounts {
    public final HashMap<Object, Integer> counts = new HashMap<>();
}
