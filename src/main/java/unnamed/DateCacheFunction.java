/*
 * Answers whether a date key falls on or before a per-channel cutoff, computing each channel's
 * cutoff once and memoising it in the map passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;

public final class DateCacheFunction implements Function2 {
    public final HashMap cache;
    public final Set<String> channelIds;
    public final kotlin.jvm.functions.Function1 startResolver;
    public final Long defaultStart;
    public final EpgCache config;

    public DateCacheFunction(HashMap map, Set set, kotlin.jvm.functions.Function1 resolver, Long start, EpgCache config) {
        this.cache = map;
        this.channelIds = set;
        this.startResolver = resolver;
        this.defaultStart = start;
        this.config = config;
    }

    @Override
    public final Object invoke(Object channel, Object date) {
        Long start;
        String channelId = (String) channel;
        String dateKey = (String) date;
        HashMap mutableMap = this.cache;
        Object cutoff = mutableMap.get(channelId);
        // The cutoff is stored even when no start time exists, so the resolver runs at most once
        // per channel for a given map.
        if (cutoff == null) {
            if (this.channelIds.contains(channelId)) {
                start = (Long) this.startResolver.invoke(channelId);
            } else {
                start = this.defaultStart;
            }
            if (start == null) {
                cutoff = "999999";
            } else {
                Format format = (SimpleDateFormat) ((ThreadLocalHolder) this.config.dateFormatHolder.getValue()).local.get();
                long startMillis = start;
                Logger5 clock = Clock.source;
                // The cutoff is one day (86400000 ms) before the start, e.g. a start of
                // 1700086400000 formats the instant 1700000000000.
                cutoff = format.format(Long.valueOf(startMillis - 86400000L));
            }
            mutableMap.put(channelId, cutoff);
        }
        // This is a plain string comparison, so the result is chronological only if the formatted
        // dates sort lexicographically.
        return Boolean.valueOf(((String) cutoff).compareTo(dateKey) >= 0);
    }
}
