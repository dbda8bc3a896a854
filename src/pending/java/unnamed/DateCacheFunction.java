package unnamed;

import kotlin.jvm.functions.Function2;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;

public final class DateCacheFunction implements Function2 {
    public final HashMap cache;
    public final Set<String> channelIds;
    public final SwitchFunction2 startResolver;
    public final Long defaultStart;
    public final EpgCacheConfig config;

    public DateCacheFunction(HashMap map, Set set, SwitchFunction2 resolver, Long start, EpgCacheConfig config) {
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
        if (cutoff == null) {
            if (this.channelIds.contains(channelId)) {
                start = (Long) this.startResolver.invoke(channelId);
            } else {
                start = this.defaultStart;
            }
            if (start == null) {
                cutoff = "999999";
            } else {
                Format format = (SimpleDateFormat) ((DateFormatHolder) this.config.dateFormatHolder.getValue()).formatter.get();
                long startMillis = start;
                Logger5 clock = Clock.source;
                cutoff = format.format(Long.valueOf(startMillis - 86400000L));
            }
            mutableMap.put(channelId, cutoff);
        }
        return Boolean.valueOf(((String) cutoff).compareTo(dateKey) >= 0);
    }
}
