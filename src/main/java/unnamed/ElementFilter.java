/*
 * Predicate over channels, called through invoke with a Channel2; it returns true only when the
 * channel passes every enabled check in turn. Adult channels need allowAdult. Unless includeHidden
 * is set, channels whose EPG expiry is at or before timestamp are dropped, as are channels with a
 * hidden program. onlyMarked keeps only marked channels, and the category flag restricts provider
 * ids. Kids mode keeps children's content only. Finally the channel must be its own primary entry
 * and must not be radio.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class ElementFilter implements Function1 {
    public final boolean allowAdult;

    public final boolean includeHidden;

    public final long timestamp;

    public final boolean onlyMarked;

    public final BooleanHolder categoryFilter;

    /**
     * Read only when the category flag is on, so the id list is never computed otherwise.
     */
    public final Lazy<int[]> categoryIds;

    public ElementFilter(boolean allowAdult, boolean includeHidden, long timestamp, boolean onlyMarked, BooleanHolder categoryFilter, Lazy<int[]> categoryIds) {
        this.allowAdult = allowAdult;
        this.includeHidden = includeHidden;
        this.timestamp = timestamp;
        this.onlyMarked = onlyMarked;
        this.categoryFilter = categoryFilter;
        this.categoryIds = categoryIds;
    }

    @Override
    public final Object invoke(Object p1) {
        Channel2 it = (Channel2) p1;
        if (this.allowAdult || !it.isAdult()) {
            if (!this.includeHidden) {
                EpgProgramRef ref = it.epgRef;
                // A channel with no EPG reference skips this expiry check.
                if (ref != null && this.timestamp >= EpgUtils.getExpiry(it, ref, this.timestamp, null)) {
                    return false;
                }
            }
            if (this.onlyMarked) {
                if (!it.isMarked) {
                    return false;
                }
            }
            if (this.categoryFilter.value) {
                // An empty id list means no category restriction.
                if (this.categoryIds.getValue().length != 0 && !ArrayUtils.containsInt(it.providerId, this.categoryIds.getValue())) {
                    return false;
                }
            }
            if (!this.includeHidden) {
                if (it.getEpgProgram().isHidden().equals(Boolean.TRUE)) {
                    return false;
                }
            }
            // the kids-mode setting is read once and then kept in the cache
            Boolean cached = KidsMode.cached;
            boolean enabled;
            if (cached != null) {
                enabled = cached;
            } else {
                enabled = Settings2.KIDS_MODE.isEnabled(true);
                KidsMode.cached = enabled;
            }
            if (enabled) {
                ChannelGroup g = it.group;
                // In kids mode a channel passes if its group has Children type or its program is
                // flagged as child content; a null group matches neither.
                if ((g == null ? null : g.type) != GroupType.Children && !ObjectUtils.equal(it.getEpgProgram().getChild(), Boolean.TRUE)) {
                    return false;
                }
            }
            // Only a channel that resolvePrimary maps to itself is kept; channels resolving to a
            // different primary fail here.
            if ((ObjectUtils.equal(ChannelGroups.resolvePrimary(it), it))) {
                if (!ObjectUtils.equal(it.getExtra("type"), "radio")) {
                    if ((it.group == null ? null : it.group.type) != GroupType.Radio) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
