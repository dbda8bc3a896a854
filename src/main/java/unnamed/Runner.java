package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One step of EpgCache.updateRecords' scan: splits a stored day key "epgd/channelId/day" and
 * hands the day to the collector when the finder says it is out of date.
 */
public final class Runner implements Function1<String, Unit> {
    public final Function2 finder;
    public final Function2 collector;

    public Runner(Function2 finder, Function2 collector) {
        this.finder = finder;
        this.collector = collector;
    }

    @Override
    public final Unit invoke(String key) {
        int first = key.indexOf('/');
        int last = key.lastIndexOf('/');
        if (first >= 0 && last > first) {
            String channelId = key.substring(first + 1, last);
            String day = key.substring(last + 1);
            if (Boolean.TRUE.equals(this.finder.invoke(channelId, day))) {
                this.collector.invoke(channelId, day);
            }
        }
        return Unit.INSTANCE;
    }
}
