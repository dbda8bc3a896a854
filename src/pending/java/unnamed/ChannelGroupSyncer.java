/*
 * Indexes the given channels by name, or by id when the name is null, then makes one portal
 * request whose callback wraps a Writer2. That Writer2 holds the index, a BooleanHolder, a list
 * and the tracker. If the holder ends up true and the ChannelListWrapper over the input yields any
 * channels, those are passed to a ChannelGroupUploader with the same tracker. The holder's final
 * value is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChannelGroupSyncer extends ChannelCallback {
    public final ChannelGroupService service;

    public ChannelGroupSyncer(ChannelGroupService channelGroupService) {
        this.service = channelGroupService;
    }

    @Override
    public final boolean syncChannels(Collection collection, LoadTracker loadTracker) {
        // The map capacity comes from the collection size through MapCapacity, with 16 as the
        // floor.
        int capacity = MapCapacity.capacity(IterableUtils.sizeOf(collection, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap<String, Channel2> channelsByKey = new LinkedHashMap<String, Channel2>(capacity);
        for (Object obj : collection) {
            String name = ((Channel2) obj).name;
            // A later channel with the same key replaces an earlier one in the index.
            String key = name == null ? ((Channel2) obj).id : name;
            channelsByKey.put(key, (Channel2) obj);
        }
        BooleanHolder booleanHolder = new BooleanHolder();
        ArrayList collected = new ArrayList();
        ChannelGroupService channelGroupService = this.service;
        PortalSession portalSession = channelGroupService.session;
        Writer2 writer2 = new Writer2(channelsByKey, booleanHolder, collected, loadTracker);
        String firstKey = LabelTable1.decode(1);
        String firstValue = LabelTable5.decode(0);
        Pair3 firstPair = new Pair3(firstKey, firstValue);
        String secondKey = LabelTable4.decode(4);
        String secondValue = EncodedStrings.decodeString(3);
        Pair3 secondPair = new Pair3(secondKey, secondValue);
        String thirdKey = StringTableFive.decode(3);
        String thirdValue = HexTable.decode(1);
        portalSession.performRequest(ListUtils.linkedMapOf(firstPair, secondPair, new Pair3(thirdKey, thirdValue)),
                true, true, false, new RequestCallback(16, writer2));
        ChannelListWrapper channelListWrapper = new ChannelListWrapper(1, (ArrayList) collection);
        Logger5 pending = new Logger5(channelListWrapper);
        // The wrapped list is only evaluated when the holder is already true, because &&
        // short-circuits.
        if (booleanHolder.value && !((Collection) (List) pending.getValue()).isEmpty()) {
            Logger5 mainHandler = Clock.mainHandler;
            BaseCurve.decode(2);
            new ChannelGroupUploader(channelGroupService).syncChannels((Collection) (List) pending.getValue(), loadTracker);
        }
        return booleanHolder.value;
    }
}
