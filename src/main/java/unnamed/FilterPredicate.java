/*
 * Per-node visitor used during a tree walk. It returns true to continue and false to stop, and it
 * records in a shared BooleanHolder whether a match was found or the walk was cancelled. Each node
 * is examined at most once, tracked through the shared visited set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.HashSet;
import java.util.List;

public final class FilterPredicate implements Function1 {
    public final Function0 cancelSupplier;
    public final BooleanHolder result;
    public final HashSet visited;
    public final List filterTags;
    public final boolean matchDescendants;
    public final CallbackTask3 extraFilter;
    public final int[] ids;
    public final boolean includeAll;

    public FilterPredicate(Function0 cancelSupplier, BooleanHolder result, HashSet visited, List filterTags, boolean matchDescendants, CallbackTask3 extraFilter, int[] ids, boolean includeAll) {
        this.cancelSupplier = cancelSupplier;
        this.result = result;
        this.visited = visited;
        this.filterTags = filterTags;
        this.matchDescendants = matchDescendants;
        this.extraFilter = extraFilter;
        this.ids = ids;
        this.includeAll = includeAll;
    }

    @Override
    public final Object invoke(Object obj) {
        ChapterNode node = (ChapterNode) obj;
        // Cancellation is checked first, so a cancelled walk stops even on a node that would
        // otherwise match.
        boolean cancelled = ((Boolean) this.cancelSupplier.invoke()).booleanValue();
        BooleanHolder result = this.result;
        if (cancelled) {
            result.value = true;
        } else if (Analytics3.isIncluded(this.ids, this.includeAll, node) && this.visited.add(node)) {
            String keyword = node.metadata.prefix;
            List<String> filterTags = this.filterTags;
            // A node matches when its metadata prefix is in the tag list, or, if matchDescendants
            // is set, when its metadata matches any tag, and in either case only if extraFilter
            // rejects it. Example: the prefix is listed, matchDescendants is false and extraFilter
            // returns false, so the result is set to true.
            if ((Analytics3.containsTag(keyword, filterTags) || this.matchDescendants && Analytics3.matchesAny(filterTags, node.metadata)) && !((Boolean) this.extraFilter.invoke(node)).booleanValue()) {
                result.value = true;
            }
        }
        // The holder is never reset here, so once it becomes true every later call returns false.
        return Boolean.valueOf(!result.value);
    }
}
