/*
 * Immutable set of eight option values; the constructor replaces some arguments with fixed
 * defaults chosen by a bitmask before storing every field.
 */
package unnamed;

public final class ConfigOptions {
    public final int maxCount;
    public final boolean enabled;
    public final boolean hidden;
    public final boolean locked;
    public final String label;
    public final boolean strict;
    public final String tag;
    public final float weight;

    // Bits in defaultsMask select the default value for the matching argument.
    public ConfigOptions(String label, int maxCount, float weight, boolean enabled, boolean hidden, String tag, int defaultsMask) {
        // Mask bits work per value: 2 zeroes maxCount, 4 sets weight to -1, 8 and 16 clear enabled
        // and hidden, and 64 nulls tag; bit 1 is never tested, so label is always stored as given.
        int count = (defaultsMask & 2) != 0 ? 0 : maxCount;
        weight = (defaultsMask & 4) != 0 ? -1.0f : weight;
        enabled = (defaultsMask & 8) != 0 ? false : enabled;
        hidden = (defaultsMask & 16) != 0 ? false : hidden;
        // locked and strict have no argument and read inversely: they are true unless bit 32 or
        // bit 128 is set, so mask 0xA0 (128 + 32) makes both false.
        boolean locked = (defaultsMask & 32) == 0;
        String tagValue = (defaultsMask & 64) != 0 ? null : tag;
        boolean strict = (defaultsMask & 128) == 0;
        this.label = label;
        this.maxCount = count;
        this.weight = weight;
        this.enabled = enabled;
        this.hidden = hidden;
        this.locked = locked;
        this.tag = tagValue;
        this.strict = strict;
    }
}
