/*
 * Immutable ByteSource3 carrying one int level, with six shared constants whose levels rise from
 * 897 to 1847; equals is not overridden, so two instances with the same level are still different
 * objects.
 */
package unnamed;

public final class Tier implements ByteSource3 {
    public final int level;

    public Tier(int level) {
        this.level = level;
    }

    public static final Tier TIER_1 = new Tier(897);
    public static final Tier TIER_2 = new Tier(1039);
    public static final Tier TIER_3 = new Tier(1184);
    public static final Tier TIER_4 = new Tier(1349);
    public static final Tier TIER_5 = new Tier(1455);
    public static final Tier TIER_6 = new Tier(1847);
}
