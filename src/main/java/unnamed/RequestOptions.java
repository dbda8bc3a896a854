/*
 * Value holder for request options; its full constructor can replace some arguments with defaults
 * chosen by a bit mask.
 */
package unnamed;

import java.util.List;

public final class RequestOptions {
    public final String id;
    public final Enum<?> kind;
    public final String label;
    public final List<ItemState> items;
    public final String subtitle;
    public final int count;
    public final boolean enabled;
    public final int level;

    /**
     * Always throws a NullPointerException; objects must be built through the full constructor.
     */
    public RequestOptions() {
        throw null;
    }

    /**
     * mask 0x10 clears subtitle and 0x40 clears enabled. 0x80 replaces level by kind ordinal: 0
     * gives 5, 4 or 5 give 3, anything else gives 0. Example: mask 0x80 with ordinal 4 yields
     * level 3. With 0x80 set, a null kind throws a NullPointerException.
     */
    public RequestOptions(String id, Enum<?> kind, String label, List items, String subtitle, int count, boolean enabled, int level, int mask) {
        if ((mask & 0x10) != 0) subtitle = null;
        if ((mask & 0x40) != 0) enabled = false;
        if ((mask & 0x80) != 0) {
            switch (kind.ordinal()) {
                case 0:
                    level = 5;
                    break;
                case 4:
                case 5:
                    level = 3;
                    break;
                default:
                    level = 0;
            }
        }
        this.id = id;
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.subtitle = subtitle;
        this.count = count;
        this.enabled = enabled;
        this.level = level;
    }
}
