package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** One EPG load: the channels to match (all, and grouped by provider source), each source's progress and the run's state. */
public final class EpgManager {
    public final boolean manual;
    public final EpgState state = new EpgState();
    public final ConcurrentHashMap<EpgSource, EpgProgress> progressBySource = new ConcurrentHashMap<>();
    public final SparseArray<ChannelSet> groupEntries = new SparseArray<>();
    public ChannelSet allEntries;
    public final List<MenuEntry> channelSourceLinks = new ArrayList<>();
    public final AtomicInteger recordCount = new AtomicInteger();
    /** Ids of the channels some source gave programmes for. */
    public final Set<String> loadedChannelIds = ConcurrentHashMap.newKeySet();
    /** Programmes read in this load, kept until they are stored together at its end. */
    public final MapCache pendingEntries = new MapCache<>(3);
    public final long startTime = System.currentTimeMillis() + Clock.offset;

    public EpgManager(boolean manual) {
        this.manual = manual;
    }

    public final EpgProgress progressFor(EpgSource source) {
        return this.progressBySource.get(source);
    }

    /** Channels an EPG source is matched against; grouped when they are one provider source's. */
    public static final class ChannelSet extends Result {
        public final boolean grouped;

        public ChannelSet(List<Channel2> channels, boolean grouped) {
            super(channels);
            this.grouped = grouped;
        }
    }

    /** The channels an EPG request is for (a provider source loads them through its provider). */
    public static class Result {
        public final List<Channel2> channels;

        public Result(List<Channel2> channels) {
            this.channels = channels;
        }
    }
}
