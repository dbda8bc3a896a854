package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Gathers the out-of-date days of EpgCache.updateRecords' scan as (channelId, day) pairs and has
 * the writer remove them a thousand at a time, unless the config provider answers TRUE (asked
 * once, its answer kept in the shared state).
 */
public final class Collector implements Function2<String, String, Unit> {
    public final ArrayList items;
    public final StringField state;
    public final Function0 configProvider;
    public final Function0 writer;

    public Collector(ArrayList items, StringField state, Function0 configProvider, Function0 writer) {
        this.items = items;
        this.state = state;
        this.configProvider = configProvider;
        this.writer = writer;
    }

    @Override
    public final Unit invoke(String channelId, String day) {
        this.items.add(new Pair3(channelId, day));
        if (this.items.size() >= 1000) {
            if (this.state.value == null) {
                this.state.value = this.configProvider.invoke();
            }
            if (!ObjectUtils.areEqual(this.state.value, Boolean.TRUE)) {
                this.writer.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
