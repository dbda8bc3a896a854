package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * When the transport uploads wait: a clock and, per priority (BlobMeta), how long an upload may
 * be put off and under which conditions it runs (SchedulerConfig holds them).
 */
public abstract class AbstractConfig {
    public abstract ClockSource getClock();

    public abstract Map<BlobMeta, ConfigValue> getValues();

    /** The delay, the longest allowed delay and the conditions of one priority. */
    public abstract static class ConfigValue {
        public abstract long getDelta();

        public abstract long getMaxAllowedDelay();

        public abstract Set<Flag> getFlags();
    }

    /** A condition an upload waits for. */
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
