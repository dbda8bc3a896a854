/*
 * Holds the feature gate's rule list and filter list together, storing both lists as given.
 */
package unnamed;

import java.util.List;

/**
 * The feature gate's rules and filters.
 */
public final class ListGatePolicy {
    public final List<GateRule> rules;
    public final List<GateFilter> filters;

    public ListGatePolicy(List<GateRule> rules, List<GateFilter> filters) {
        this.rules = rules;
        this.filters = filters;
    }
}
