package unnamed;

import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** The channels of one group in the repository's current index, or null when it has none. */
public final class TimeShiftSource implements Function0<Set<Channel2>> {
    public final ChannelRepository repository;
    public final ChannelGroup group;

    public TimeShiftSource(ChannelRepository repository, ChannelGroup group) {
        this.repository = repository;
        this.group = group;
    }

    @Override
    public final Set<Channel2> invoke() {
        String name = this.group.name;
        return this.repository.index.channelsByGroup.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
    }
}
