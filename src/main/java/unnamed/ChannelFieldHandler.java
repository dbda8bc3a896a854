/*
 * One Function1 callback with two behaviours, chosen by the constructor through kind. Kind 0
 * handles one JSON field name of a channel object and writes the value into caller-owned Ref
 * holders, so repeated calls fill a name, icon, type and adult flag. Kind 1 handles one
 * GuideEntry. It resolves the channel title and id, builds a program and registers it with the
 * builder. When the program's metadata.extra is in range, it also adds the program to a
 * size-capped priority queue. Kind 1 logs and swallows Exceptions; any other Throwable is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.util.JsonReader;

import java.util.HashMap;
import java.util.PriorityQueue;

public final class ChannelFieldHandler implements Function1 {
    /**
     * 0 selects JSON field parsing and any other value selects guide-entry handling; the six
     * untyped slots are cast per kind, so only the matching constructor may fill them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 0:
                    ChannelHelper helper = (ChannelHelper) this.first;
                    JsonReader reader = (JsonReader) this.second;
                    Ref.ObjectRef channeldata = (Ref.ObjectRef) this.third;
                    Ref.ObjectRef icondata = (Ref.ObjectRef) this.fourth;
                    Ref.ObjectRef typedata = (Ref.ObjectRef) this.fifth;
                    Ref.BooleanRef adultdata = (Ref.BooleanRef) this.sixth;

                    String name = (String) arg;
                    // A null key ends the call without touching any holder.
                    String key = ChannelHelper.readField(reader, name);
                    if (key == null) {
                        return Unit.INSTANCE;
                    }
                    // Each known key overwrites its holder, so if a key repeats in one object, the
                    // last value wins.
                    switch (key) {
                        case "name":
                            {
                                Logger5 logger = Clock.provider;
                                Object value = JsonParser.readString(reader, key, helper.decoder);
                                channeldata.element = value;
                                break;
                            }
                        case "icon":
                            {
                                Logger5 logger = Clock.provider;
                                icondata.element = JsonParser.readString(
                                        reader,
                                        key,
                                        helper.decoder
                                );
                                break;
                            }
                        case "type":
                            {
                                Logger5 logger = Clock.provider;
                                typedata.element = JsonParser.readString(
                                        reader,
                                        key,
                                        helper.decoder
                                );
                                break;
                            }
                        case "adult":
                            {
                                Logger5 logger = Clock.provider;
                                adultdata.element = JsonParser.readBoolean(reader);
                                break;
                            }
                        default:
                            {
                                // An unknown key still has its value consumed, which leaves the
                                // reader at the next name instead of on an unread value.
                                reader.skipValue();
                                Logger5 calleelogger = Clock.logger;
                                break;
                            }
                    }

                    return Unit.INSTANCE;

                default:

                    // For kind 1 the slots hold the channel-name map, callback, playlist Uri,
                    // builder, time range and queue holder, in constructor order.
                    HashMap channelNames = (HashMap) this.first;
                    OptionsCallback callback = (OptionsCallback) this.second;
                    Uri playlistUri = (Uri) this.third;
                    VideoTrackSelector builder = (VideoTrackSelector) this.fourth;
                    IntProgression unpackedtimes = (IntRange) this.fifth;
                    OptionsCallback.ScheduleQueue extracterator = (OptionsCallback.ScheduleQueue) this.sixth;
                    GuideEntry programInfo = (GuideEntry) arg;

                    try {
                        String channelName = programInfo.channelName;

                        // The entry is dropped and Unit returned when its channel name is missing,
                        // has no mapped title, or its source yields no id.
                        if (channelName == null) {
                            return Unit.INSTANCE;
                        }

                        String channelTitle = (String) channelNames.get(channelName);
                        if (channelTitle == null)
                            return Unit.INSTANCE;

                        String channelid = StringUtils2.extractId(programInfo.source);
                        if (channelid == null) {
                            return Unit.INSTANCE;
                        }

                        ChapterNode program = callback.trackGroupArray(null, programInfo, channelid, playlistUri);

                        // Every resolved program is registered with its title, whether or not the
                        // range check below admits it.
                        builder.put(program, channelTitle);

                        int earlyaccept = unpackedtimes.first;
                        int lateaccept = unpackedtimes.last;
                        int ttl = program.metadata.extra;
                        // The range is inclusive at both ends: with times 0..100, an extra value
                        // of 100 is queued and 101 is not.
                        if (earlyaccept <= ttl && ttl <= lateaccept) {
                            // Cap the queue at 50 entries by dropping its head.
                            PriorityQueue<ChapterNode> queue = extracterator.queue;
                            queue.add(program);
                            // poll removes the least element by the queue's ordering, so after a
                            // 51st add the size drops back to 50.
                            if (queue.size() > 50) {
                                queue.poll();
                            }
                        }

                    } catch (Exception e) {
                        // A failure on one entry is logged and the call still returns Unit
                        // normally.
                        Logger5 calleelogger = Clock.logger;
                        Clock.log(e, null);
                    }

                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The Throwable leaves unwrapped, checked or not; the declared RuntimeException return
            // only lets the call sit after throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses an unchecked generic cast so the compiler accepts rethrowing any Throwable without a
     * throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds a kind 0 handler; the helper supplies the decoder and the four Refs receive parsed
     * values.
     */
    public ChannelFieldHandler(ChannelHelper channelHelper, JsonReader reader, Ref.ObjectRef channelname, Ref.ObjectRef iconname, Ref.ObjectRef typename, Ref.BooleanRef isAdult, String name) {
        this.kind = 0;
        this.first = channelHelper;
        this.second = reader;
        this.third = channelname;
        this.fourth = iconname;
        this.fifth = typename;
        this.sixth = isAdult;
    }

    /**
     * Builds a kind 1 handler whose queue holder and builder collect results across many
     * invocations.
     */
    public ChannelFieldHandler(
            HashMap programNames,
            OptionsCallback callback,
            Uri playlistUri,
            VideoTrackSelector builder,
            IntRange times,
            OptionsCallback.ScheduleQueue accumulator
    ) {
        this.kind = 1;

        this.first = programNames;
        this.second = callback;
        this.third = playlistUri;
        this.fourth = builder;
        this.fifth = times;
        this.sixth = accumulator;
    }
}
