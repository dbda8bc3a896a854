/*
 * An immutable settings value holding a delta, a maximum allowed delay and a set of flags. equals
 * and hashCode cover all three fields, and equals compares through the base type's getters, so any
 * AbstractConfig.ConfigValue with the same values counts as equal.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends AbstractConfig.ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<AbstractConfig.Flag> flags;

    @Override
    public final long getDelta() {
        return this.delta;
    }

    @Override
    public final Set<AbstractConfig.Flag> getFlags() {
        return this.flags;
    }

    @Override
    public final long getMaxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractConfig.ConfigValue)) {
            return false;
        }
        // Comparing through the getters lets an instance equal another implementation of the base
        // type, not only this class.
        AbstractConfig.ConfigValue configBase = (AbstractConfig.ConfigValue) obj;
        if (this.delta != configBase.getDelta() || this.maxAllowedDelay != configBase.getMaxAllowedDelay() || !this.flags.equals(configBase.getFlags())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = this.maxAllowedDelay;
        // Each long is folded to an int as high xor low; the delta part is mixed with 1000003,
        // multiplied, xored with the delay part, multiplied again and then xored with the flags
        // hash. With delta 0 and delay 0 this is ((1000003 * 1000003) * 1000003) in int
        // arithmetic, xored with the flags hash.
        return this.flags.hashCode() ^ (((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003 ^ ((int) (maxDelay ^ (maxDelay >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
