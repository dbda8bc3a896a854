package unnamed;

public final class ElementFilter implements UnaryCallback {
    public final boolean allowAdult;

    public final boolean includeHidden;

    public final long timestamp;

    public final boolean onlyMarked;

    public final BooleanHolder categoryFilter;

    public final Logger5<int[]> categoryIds;

    public ElementFilter(boolean allowAdult, boolean includeHidden, long timestamp, boolean onlyMarked, BooleanHolder categoryFilter, Logger5<int[]> categoryIds) {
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
                ProgramSchedule schedule = it.schedule;
                if (schedule != null && this.timestamp >= ScheduleUtils.cutoffTime(it, schedule, this.timestamp, null)) {
                    return false;
                }
            }
            if (this.onlyMarked) {
                if (!it.isMarked) {
                    return false;
                }
            }
            if (this.categoryFilter.value) {
                if (this.categoryIds.getValue().length != 0 && !ArrayHelpers.isContainedIn(it.providerId, this.categoryIds.getValue())) {
                    return false;
                }
            }
            if (!this.includeHidden) {
                if (it.getEpgProgram().isHidden().equals(Boolean.TRUE)) {
                    return false;
                }
            }
            // the setting is read once and then kept in the cache
            Boolean cached = SettingsCache.favoritesEnabled;
            boolean enabled;
            if (cached != null) {
                enabled = cached;
            } else {
                enabled = Settings2.favoritesEnabled.getBoolean(true);
                SettingsCache.favoritesEnabled = enabled;
            }
            if (enabled) {
                ChannelGroup g = it.group;
                if ((g == null ? null : g.type) != GroupType.Children && !EqualityHelper.equal(it.getEpgProgram().getChild(), Boolean.TRUE)) {
                    return false;
                }
            }
            if ((EqualityHelper.equal(ChannelGroups.resolvePrimary(it), it))) {
                if (!EqualityHelper.equal(it.getExtra("type"), "radio")) {
                    if ((it.group == null ? null : it.group.type) != GroupType.Radio) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
