package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The user's layout of the home categories, as CategoryManager.parseFilterConfig reads it from the
 * categoryLayout setting: the category order, the hidden ids and the pinned folders. Edits return
 * a new config, which saveFilterConfig writes back.
 */
public final class FilterConfig {
    public final List<String> order;
    public final Set<String> hidden;
    public final List<String> pinned;

    public FilterConfig(List order, Set hidden, List pinned) {
        this.order = order;
        this.hidden = hidden;
        this.pinned = pinned;
    }

    public final boolean isPinned(String name) {
        return this.pinned.contains(name);
    }

    /** Pins the folder (added last, once) or takes its pin away. */
    public final FilterConfig withCategory(String name, boolean pin) {
        ArrayList<String> pins = new ArrayList<>(this.pinned);
        pins.remove(name);
        if (pin) {
            pins.add(name);
        }
        return new FilterConfig(this.order, this.hidden, pins);
    }

    /**
     * The order for the categories as shown: the shown list first, then the ids of the old order
     * that are not shown now, so they keep a place.
     */
    public final List<String> applyTo(Collection<String> shown) {
        ArrayList<String> result = new ArrayList<>(shown);
        for (String id : this.order) {
            if (!result.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    /** Moves the category by delta places among the shown ones (-1 is up, 1 is down). */
    public final FilterConfig buildFilter(String category, int delta, List<String> shown) {
        ArrayList<String> moved = new ArrayList<>(shown);
        int from = moved.indexOf(category);
        int to = from + delta;
        if (from >= 0 && to >= 0 && to < moved.size()) {
            moved.remove(from);
            moved.add(to, category);
        }
        return new FilterConfig(applyTo(moved), this.hidden, this.pinned);
    }
}
