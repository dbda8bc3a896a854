/*
 * Logs a start line, indexes the channels by name or id, then filters, flattens and chunks the
 * collection into batches of 50, with one portal request per batch. Each request carries a time
 * window in seconds and, when there are any, the batch's joined keys. A JSON response is parsed by
 * a ParserLambda that shares the index, the BooleanHolder and the tracker. A missing, non-object
 * or unnormalizable response returns false at once, while a parse exception is logged and the next
 * batch follows.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChannelGroupUploader extends ChannelCallback {
    public final ChannelGroupService service;

    public ChannelGroupUploader(ChannelGroupService channelGroupService) {
        this.service = channelGroupService;
    }

    @Override
    public final boolean syncChannels(Collection collection, LoadTracker loadTracker) {
        ChannelGroupService service = this.service;
        StringBuilder stringBuilder = DispatchingAction.newBuilderWith(service.config.name);
        stringBuilder.append(StringTableFour.lookup(4));
        service.owner.log.output.write(stringBuilder.toString());
        Iterable iterable = (Iterable) collection;
        int capacity = MapCapacity.capacity(IterableUtils.sizeOf(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Indexed by the same name-or-id key that each batch sends, so every channel in a batch
        // has a matching entry.
        LinkedHashMap<String, Channel2> channelsByKey = new LinkedHashMap<String, Channel2>(capacity);
        for (Object obj : iterable) {
            String name = ((Channel2) obj).name;
            String key = name == null ? ((Channel2) obj).id : name;
            channelsByKey.put(key, (Channel2) obj);
        }
        BooleanHolder booleanHolder = new BooleanHolder();
        ArrayList batches = CollectionUtils.chunked((Iterable) CollectionUtils.flatten(
                (Iterable) CollectionUtils.filter(iterable, new ChannelPredicate(5))), 50);
        int index = 0;
        for (Object batchObject : batches) {
            int nextIndex = index + 1;
            if (index < 0) {
                Checks.throwIndexOverflow();
            }
            Iterable batch = (Iterable) (List) batchObject;
            ArrayList<Channel2> updatedChannels = new ArrayList<Channel2>();
            for (Object obj : batch) {
                Channel2 channel2 = (Channel2) obj;
                // Only marked channels with a positive expiryOffset take part in choosing the
                // window start.
                if (channel2.isMarked && channel2.expiryOffset > 0L) {
                    updatedChannels.add(channel2);
                }
            }
            // Latest expiry offset among the updated channels of this batch
            Iterator iterator = updatedChannels.iterator();
            Long latest;
            if (!iterator.hasNext()) {
                latest = null;
            } else {
                latest = ((Channel2) iterator.next()).expiryOffset;
                while (iterator.hasNext()) {
                    Long candidate = ((Channel2) iterator.next()).expiryOffset;
                    if (((Comparable) latest).compareTo(candidate) < 0) {
                        latest = candidate;
                    }
                }
            }
            // Without such a channel, the window reaches back by StringUtils2.durationMillis(3)
            // instead.
            long since = latest != null ? latest.longValue() : StringUtils2.durationMillis(Integer.valueOf(3));
            Logger5 mainHandler = Clock.mainHandler;
            // The window runs from now minus since to now plus StringUtils2.periodMillis(1), where
            // now is System.currentTimeMillis plus Clock.offset, and both ends are truncated to
            // whole seconds. With now at 1,000,000,000 ms and since at 3,600,000 ms, the start is
            // 996,400 s.
            int fromSeconds = (int) ((System.currentTimeMillis() + Clock.offset - since) / 1000L);
            long now = System.currentTimeMillis() + Clock.offset;
            int toSeconds = (int) ((StringUtils2.periodMillis(1) + now) / 1000L);
            ArrayList<String> keys = new ArrayList<String>(IterableUtils.sizeOf(batch, 10));
            for (Channel2 channel2 : (Iterable<Channel2>) batch) {
                String key = channel2.name;
                if (key == null) {
                    key = channel2.id;
                }
                keys.add(key);
            }
            Logger5 handlerBeforeRequest = Clock.mainHandler;
            BaseCurve.decode(2);
            PortalSession session = service.session;
            String firstKey = LabelTable1.decode(1);
            String firstValue = LabelTable2.decode(2);
            Pair3 firstPair = new Pair3(firstKey, firstValue);
            String secondKey = LabelTable4.decode(4);
            String secondValue = LabelTable3.get(3);
            Pair3 secondPair = new Pair3(secondKey, secondValue);
            String fromKey = StringDecoderA.decode(1);
            String fromValue = String.valueOf(fromSeconds);
            Pair3 fromPair = new Pair3(fromKey, fromValue);
            String toKey = StringTableOne.lookup(4);
            String toValue = String.valueOf(toSeconds);
            LinkedHashMap params = ListUtils.linkedMapOf(firstPair, secondPair, fromPair, new Pair3(toKey, toValue));
            // The key list parameter is added only when the batch produced keys.
            if (!keys.isEmpty()) {
                params.put(StringTableTwo.lookup(2), CollectionUtils.joinToString(
                        keys,
                        StringTableSix.decode(4), null, null, null, 62));
            }
            String response = PortalSession.requestString(session, params, false, false, null, false, 46);
            // A response that does not start with '{' counts as missing. Either way the method
            // returns false right away, skips the later batches and ignores any holder value set
            // so far.
            if (!StringUtils.startsWith(response, '{')) {
                response = null;
            }
            if (response == null) {
                return false;
            }
            String json = StringUtils2.normalizeJson(response);
            if (json == null) {
                return false;
            }
            try {
                Logger5 factory = Clock.provider;
                JsonReader reader = JsonParser.createReader(json);
                // On a parse failure, closeFinally closes the reader with the failure attached and
                // the failure is rethrown to the outer catch; on success the reader is closed
                // directly.
                try {
                    JsonParser.readObject(reader, new ParserLambda(reader,
                            channelsByKey, booleanHolder, loadTracker, 1));
                } catch (Throwable throwable) {
                    Closeables.closeFinally(reader, throwable);
                    throw throwable;
                }
                reader.close();
            } catch (Exception exception) {
                Logger5 handlerOnError = Clock.mainHandler;
                Clock.logError(exception, null);
            }
            index = nextIndex;
        }
        return booleanHolder.value;
    }
}
