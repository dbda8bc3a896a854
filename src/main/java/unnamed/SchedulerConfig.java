/*
 * Value holder pairing a ClockSource with a map of BlobMeta keys to config values. equals accepts
 * any AbstractConfig and compares both parts through its getters, and hashCode mixes the same two
 * parts.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends AbstractConfig {
    public final ClockSource clock;
    /**
     * getValues returns this map itself, so changes made through it alter this config's equality
     * and hash.
     */
    public final HashMap values;

    /**
     * Neither argument is checked; a null clock or map makes equals and hashCode throw
     * NullPointerException.
     */
    public SchedulerConfig(ClockSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    @Override // unnamed.AbstractConfig
    public final ClockSource getClock() {
        return this.clock;
    }

    @Override // unnamed.AbstractConfig
    public final Map<BlobMeta, AbstractConfig.ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractConfig) {
            AbstractConfig abstractConfig = (AbstractConfig) obj;
            if (this.clock.equals(abstractConfig.getClock()) && this.values.equals(abstractConfig.getValues())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With clock hash c and map hash v, this is ((c ^ 1000003) * 1000003) ^ v, wrapping on int
        // overflow; equal clocks and maps give equal hashes.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + String.valueOf(this.clock) + ", values=" + String.valueOf(this.values) + "}";
    }
}
