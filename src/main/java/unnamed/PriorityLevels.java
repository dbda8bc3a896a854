package unnamed;

import java.util.Map;

/**
 * The levels a recommendation score is weighed by (LambdaDispatcher2 24): one per key, and the
 * level of keys without their own.
 */
public final class PriorityLevels {
    public final int defaultLevel;
    public final Map<Object, Integer> levels;

    public PriorityLevels(int defaultLevel, Map<Object, Integer> levels) {
        this.defaultLevel = defaultLevel;
        this.levels = levels;
    }
}
