package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;

/**
 * equals and hashCode use only id, but compareTo orders by the current sort settings. Two
 * channels can compare unequal while being equal.
 */
public final class Channel2 implements Serializable, Comparable {
    public String logo;
    public String url;
    public String groupName;
    public String epgCategory;
    public ChannelGroup group;
    public String description;
    public String epgId;
    /**
     * Transient fields are not serialized and are rebuilt lazily after deserialization.
     */
    public transient volatile ChannelCacheEntry cacheEntry;
    public transient double score;
    public boolean isMarked;
    public long expiryOffset;
    public int providerId;
    public boolean hidden;
    /** The channel can be recorded (the player's recording hint names it); nothing sets it in this copy. */
    public boolean recordable;
    public int number;
    public transient List<? extends EpgProgram> epgPrograms;
    public transient EpgProgram currentProgram;
    /** Set by the provider update: the channel airs one programme or is named after an event. */
    public transient boolean hasEpg;
    public ChannelMeta meta;
    /** Set for a channel that only airs one programme; it is left out once that has ended. */
    public EpgProgramRef epgRef;
    public transient boolean adultCached;
    public transient ChannelGroup cachedGroup;
    public transient long cachedAt;
    public transient Channel epgProgram;
    public String id = "";
    public String name = "";
    public final MapCache<String, String> extras = new MapCache<>(2);
    public int sort_order = Integer.MAX_VALUE;
    public int sortKey;
    /** A state number that SettingsLabelLambda2 kind 16 tests for 0 (no caller builds it); nothing in this copy sets it. */
    public int state;
    public double rating;
    /**
     * A value of -1 means no number is cached.
     */
    public transient int cached_num = -1;

    public final String getExtra(String key) {
        return this.extras.get(key);
    }

    public final String getStringExtra(String key) {
        return getExtra(key);
    }

    public final void putExtra(String key, String value) {
        MapCache<String, String> mapCache = this.extras;
        // A null or blank value stores null in place of the text.
        if (value == null || StringUtils.isBlank(value)) {
            mapCache.put(key, null);
        } else {
            mapCache.put(key, value);
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Reads the primary sort, direction and secondary sort settings on every call, so the
        // order changes whenever those settings change.
        return ComparisonOps.compareValuesBy(this, obj, sortSelector(Settings2.primarySort.getOption(true)), Settings2.sortDirection.get(true), sortSelector(Settings2.secondarySort.getOption(true)));
    }

    /**
     * The value a sort option orders channels by. The option names are read as ChannelSortMode's
     * (case ignored): Frequency (most watched first), Name, Number (the user's number, else the
     * playlist's) and Provider; any other option, the empty default too, is the provider's order.
     */
    private static kotlin.jvm.functions.Function1<Object, Comparable> sortSelector(String option) {
        if ("Frequency".equalsIgnoreCase(option)) {
            return channel -> Double.valueOf(-((Channel2) channel).score);
        }
        if ("Name".equalsIgnoreCase(option)) {
            return channel -> ((Channel2) channel).name != null ? ((Channel2) channel).name.toLowerCase(Locale.ROOT) : null;
        }
        if ("Number".equalsIgnoreCase(option)) {
            return channel -> {
                Integer assigned = ((Channel2) channel).getEpgProgram().getNumber();
                return assigned != null ? assigned : Integer.valueOf(((Channel2) channel).number);
            };
        }
        return channel -> Integer.valueOf(((Channel2) channel).sort_order);
    }

    public final String displayName() {
        // In anonymous mode the real name is hidden. Only a label plus the channel number is
        // shown.
        if (GlobalState.initialized) {
            int i = this.number;
            return Labels.get(0) + i;
        }
        String str = this.name;
        AccountManager accountManager = AccountManager.INSTANCE;
        // The account suffix is added only when every check passes, e.g. name "News" with account
        // "Home" becomes "News (Home)".
        if (AccountManager.hasMultipleVisible()) {
            AppState2 appState2 = AppState2.INSTANCE;
            appState2.getClass();
            if (!AppState2.restrictedMode) {
                App app = App.appContext;
                if ((app == null ? null : app).isPremium()) {
                    if (Settings2.showProviderName.get(true)) {
                        Account2 findAccountById = AccountManager.findAccountById(this.providerId, false);
                        if (findAccountById != null) {
                            AppSettings appSettings = AppState2.settings;
                            appSettings.getClass();
                            if (AppSettings.getEnabledAccountIds().length != 1) {
                                return str + " (" + findAccountById.name + ")";
                            }
                        }
                    }
                }
            }
        }
        return str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Channel2.class.equals(obj.getClass())) {
            return false;
        }
        return ObjectUtils.areEqual(this.id, ((Channel2) obj).id);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.id.hashCode();
    }

    public final boolean isMarked() {
        return this.isMarked;
    }

    /** Whether the channel has an archive, so that playback can go back in time. */
    public final boolean supportsTimeshift() {
        return this.isMarked;
    }

    public final long getExpiryMillis() {
        // Unmarked channels return the current offset-adjusted time. Marked ones subtract expiryOffset,
        // or otherwise the provider's value converted to millis.
        if (!this.isMarked) {
            Logger5 logger5 = Clock.mainHandler;
            return System.currentTimeMillis() + Clock.offset;
        }
        if (this.expiryOffset > 0L) {
            Logger5 logger5 = Clock.mainHandler;
            // e.g. adjusted now 10,000 and expiryOffset 4,000 gives 6,000.
            return (System.currentTimeMillis() + Clock.offset) - this.expiryOffset;
        }
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(this);
        if (provider != null) {
            Logger5 logger5 = Clock.mainHandler;
            return (System.currentTimeMillis() + Clock.offset) - StringUtils2.toMillis(provider.getPriceFactor());
        }
        Logger5 logger5 = Clock.mainHandler;
        return System.currentTimeMillis() + Clock.offset;
    }

    @Override // java.lang.Object
    public final String toString() {
        String key = this.id;
        ChannelGroup channelGroup = this.group;
        String groupTitle = channelGroup != null ? channelGroup.name : null;
        String title = this.name;
        // Flag letters: "A" when marked, "N" when hidden. Each is empty otherwise.
        String markedFlag = this.isMarked ? "A" : "";
        String hiddenFlag = this.hidden ? "N" : "";
        String epgPart = "";
        String epgId = this.epgId;
        if (epgId != null) {
            epgPart = "epg#".concat(epgId);
        }
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(this);
        String accountName = null;
        if (provider != null) {
            Account2 account2 = provider.account;
            if (account2 != null) {
                accountName = account2.name;
            }
        }
        return "Channel " + key + " [" + groupTitle + "]/[" + title + "] " + markedFlag + hiddenFlag + epgPart + " of " + accountName;
    }

    public final Channel getEpgProgram() {
        Channel channel = this.epgProgram;
        if (channel != null) {
            long cachedAt = this.cachedAt;
            AppState2.INSTANCE.getClass();
            // The cached entry is reused while it was stamped at or after the cache's current
            // expiresAt. Otherwise it is fetched again and re-stamped.
            if (cachedAt >= AppState2.channelCache.expiresAt) {
                return channel;
            }
        }
        AppState2.INSTANCE.getClass();
        ChannelCache channelCache = AppState2.channelCache;
        Channel channel2 = channelCache.channelInfo.getOrPut(this.id, new TaskDispatcher(14, this));
        this.cachedAt = channelCache.expiresAt;
        this.epgProgram = channel2;
        return channel2;
    }

    /** The user's settings of this channel (the same as getEpgProgram). */
    public final Channel getChannel() {
        return getEpgProgram();
    }

    public final boolean isAdult() {
        // A channel counts as adult if extras "a" is "1", its group type is Adult, or any "p_k"
        // extras exists.
        if (ObjectUtils.areEqual(getExtra("a"), "1")) {
            return true;
        }
        ChannelGroup channelGroup = this.group;
        if ((channelGroup == null ? null : channelGroup.type) == GroupType.Adult) {
            return true;
        }
        return getExtra("p_k") != null;
    }

    /** Whether the channel is in a radio group. */
    public final boolean isRadio() {
        ChannelGroup group = this.group;
        return (group != null ? group.type : null) == GroupType.Radio;
    }

    /** Whether the playlist marks the stream as audio only (type radio), whatever group it is in. */
    public final boolean isAudio() {
        return ObjectUtils.areEqual(getExtra("type"), "radio");
    }

    public final boolean isAdultLocked() {
        Logger5 logger5 = PinManager.state;
        if (PinManager.isEnabled(1)) {
            // An explicit restriction value decides. Only when it is neither TRUE nor FALSE does
            // the check fall back to isAdult().
            if (ObjectUtils.areEqual(getEpgProgram().isRestricted(), Boolean.TRUE) || (!ObjectUtils.areEqual(getEpgProgram().isRestricted(), Boolean.FALSE) && isAdult())) {
                return true;
            }
        }
        return false;
    }

    public final int getNumber(ChannelGroup channelGroup) {
        ChannelGroup channelGroup2;
        if (channelGroup == null) {
            channelGroup2 = this.group;
        } else {
            channelGroup2 = channelGroup;
        }
        // The cached number is used only when it was computed for the same group. A null group
        // means the channel's own group.
        if (this.cached_num >= 0 && ObjectUtils.areEqual(this.cachedGroup, channelGroup2)) {
            return this.cached_num + 1;
        }
        AppState2.INSTANCE.getClass();
        int indexOf = ChannelRepository.collectChannels(AppState2.repository, channelGroup == null ? this.group : channelGroup, false, false, false, false, 62).indexOf(this);
        // A channel that is not in the list gets Integer.MAX_VALUE.
        if (indexOf == -1) {
            return Integer.MAX_VALUE;
        }
        // Numbers are 1-based, e.g. index 0 gives 1.
        return indexOf + 1;
    }

    // Uses the first value trimmed of characters up to U+0020, else the second value lowercased
    public final void setName(String s, String s2) {
        // Trims characters at or below U+0020 from both ends, e.g. "  BBC One\t" becomes "BBC
        // One".
        if (s != null && !StringUtils.isBlank(s)) {
            int end = s.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isSpace = ObjectUtils.compare(s.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isSpace) {
                    break;
                }
                end--;
            }
            this.id = s.subSequence(start, end + 1).toString();
            return;
        }
        // The fallback path needs s2 to be non-null whenever s is null or blank.
        this.id = s2.length() != 0 ? s2.toLowerCase(Locale.ROOT) : s2;
    }

    public final void setDisplayName(String value) {
        // Stores into groupName only when the value is non-empty and differs from name ignoring
        // case.
        if (value != null && value.length() != 0 && !value.equalsIgnoreCase(this.name)) {
            this.groupName = value;
        }
    }

    /** The channel's on/off setting a sheet row shows checked (SwitchLambda 5, which nothing in this copy builds); lost in this copy. */
    public final Settings2<Boolean> state() {
        throw new IllegalStateException("Channel2.state() is lost in this copy");
    }
}
