package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Load steps, the kind picks the step. Kind 3 makes the read of one guide source for a load
 * (EpgLoader): the channels of the source's set, by guide id (the one the user mapped the channel
 * to, else its playlist's, else its own id), whose programmes go to the load's writer. Kinds 4, 5 and 7 are not known and throw.
 */
public final class LoadTask implements Function0<Object>, Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public LoadTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                EpgManager manager = (EpgManager) this.first;
                EpgManager.ChannelSet set = (EpgManager.ChannelSet) this.second;
                LoadTracker writer = (LoadTracker) this.third;
                EpgSource source = (EpgSource) this.fourth;
                HashMap<String, List<Channel2>> byGuideId = new HashMap<>();
                if (set != null) {
                    for (Channel2 channel : set.channels) {
                        // The guide id the user mapped the channel to (its "epg" setting, Dispatcher3) comes first.
                        Object mapped = channel.getEpgProgram().attributes.get("epg");
                        String id = mapped != null ? (String) mapped : channel.epgId != null ? channel.epgId : channel.id;
                        byGuideId.computeIfAbsent(id, key -> new ArrayList<>(1)).add(channel);
                    }
                }
                // A channel's custom guide pair for this source (EpgLoader.loadEpg links them): its
                // programmes come under the pair's guide channel id as well.
                for (MenuEntry link : manager.channelSourceLinks) {
                    if (link.second != null && link.second.equals(source.key) && link.third != null) {
                        List<Channel2> channels = byGuideId.computeIfAbsent((String) link.third, key -> new ArrayList<>(1));
                        if (!channels.contains(link.first)) {
                            channels.add((Channel2) link.first);
                        }
                    }
                }
                List<Integer> accountIds = source.accountIds != null ? source.accountIds : (List) EmptyList.INSTANCE;
                MapSink sink = new MapSink(manager, byGuideId);
                sink.writer = writer;
                EpgResponse response = new EpgResponse(manager, new EpgManagerOptions(accountIds, false), new EpgParser(), source, null, sink);
                response.ids.addAll(byGuideId.keySet());
                response.ready = true;
                return response;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object value) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
