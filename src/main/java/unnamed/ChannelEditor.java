/*
 * A one-argument callback whose kind picks one of three jobs: reading one key of a JSON channel
 * object into a Channel2 and its shared collectors, applying a typed channel number with a
 * conflict dialog, or parsing one day of EPG data into programs per channel. The constructors keep
 * up to five objects in untyped slots, and invoke casts them back by kind, so each slot's meaning
 * depends on the kind. Each branch returns Unit.INSTANCE, and any throwable escaping a branch is
 * rethrown unchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelEditor implements Function1 {
    /**
     * Picks the branch: 0 is the JSON field reader, 1 the channel-number handler, and any other
     * value the EPG day parser.
     */
    public final int kind;
    public final Object payload;
    public final Object callback;
    public final Object listener;
    public final Serializable channel;
    public final Object extra;

    /**
     * General constructor for kind 0 and the EPG kind. Callers must pass objects that match the
     * casts in invoke for that kind, or invoke fails with ClassCastException. For kind 0 that
     * means a JsonReader, a BooleanHolder, a StreamCollector, the Channel2 and a group HashMap.
     */
    public ChannelEditor(Object payload, Serializable callback, Object listener, Serializable channel, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.listener = listener;
        this.channel = channel;
        this.extra = extra;
    }

    /**
     * Fixes kind 1 and keeps the activity in payload, so the channel-number branch can show
     * dialogs and reopen the channel menu on it.
     */
    public ChannelEditor(Channel2 channel, Function0 callback, Function1 listener, Function1 extra, Activity activity) {
        this.kind = 1;
        this.channel = channel;
        this.payload = activity;
        this.callback = callback;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    BooleanHolder booleanHolder = (BooleanHolder) this.callback;
                    StreamCollector streamCollector = (StreamCollector) this.listener;
                    Channel2 channelItem = (Channel2) this.channel;
                    HashMap groups = (HashMap) this.extra;
                    // For kind 0 the argument is the current JSON key. Each case consumes that
                    // key's value from the reader, which keeps the next key in line.
                    String key = (String) obj;
                    JsonReader reader = (JsonReader) this.payload;
                    // Dispatches on the key's hash first, then confirms with equals against the
                    // decoded key. A hash match whose text differs skips the value, as an unknown
                    // key does.
                    switch (key.hashCode()) {
                        case -1684475468:
                            if (key.equals(TextTable3.get(4))) {
                                int days = reader.nextInt();
                                // Non-positive day counts are treated as absent: the value is read
                                // but nothing is recorded. Example: 3 days raises maxDurationHours
                                // to at least 72.0 and sets expiryOffset from
                                // StringUtils2.daysToMillis(3).
                                Integer duration = days > 0 ? Integer.valueOf(days) : null;
                                if (duration != null) {
                                    int durationDays = duration.intValue();
                                    streamCollector.durationSet = true;
                                    Double maxHours = streamCollector.maxDurationHours;
                                    // Keeps the largest duration seen so far, starting from 0.0
                                    // when no maximum is set yet.
                                    streamCollector.maxDurationHours = Math.max(maxHours != null ? maxHours.doubleValue() : 0.0, durationDays * 24.0);
                                    channelItem.expiryOffset = StringUtils2.daysToMillis(durationDays);
                                    break;
                                }
                            } else {
                                reader.skipValue();
                                break;
                            }
                            break;
                        case -748101438:
                            if (key.equals(StringDecoderB2.decode(2))) {
                                // Only the value 1 marks the channel and tags it with the Shift
                                // catchup mode name. Other numbers are read and ignored.
                                if (reader.nextInt() == 1) {
                                    streamCollector.durationSet = true;
                                    channelItem.isMarked = true;
                                    channelItem.putExtra("", CatchupMode.Shift.name());
                                    break;
                                }
                            } else {
                                reader.skipValue();
                                break;
                            }
                            break;
                        case -475670498:
                            if (key.equals(StringDecoderB3.decode(1))) {
                                channelItem.logo = reader.nextString();
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 116079:
                            if (key.equals(CharArrayDecoderC.decodeXor(0))) {
                                // The string is read only to move past it; its value is not kept.
                                reader.nextString();
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 3327403:
                            if (key.equals(FieldKeys.get(1))) {
                                channelItem.url = reader.nextString();
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 3373707:
                            if (key.equals(XorStringTableD.decode(3))) {
                                String name = reader.nextString();
                                // The name goes through setName and is also written to the field
                                // directly.
                                channelItem.setName(null, name);
                                channelItem.name = name;
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 50511102:
                            if (key.equals(LabelStrings.getString(1))) {
                                // The title is wrapped as a single GROUP_TITLE tag and passed,
                                // with the groups map shared across this parse, to
                                // StreamProvider.getOrCreateGroup.
                                channelItem.group = StreamProvider.getOrCreateGroup(Collections.singletonMap(M3uTag.GROUP_TITLE, reader.nextString()), groups);
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 92902992:
                            if (key.equals(StringPoolA3.decode(3))) {
                                channelItem.epgId = reader.nextString();
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 100490289:
                            if (key.equals(FlagKeys.get(3))) {
                                Logger5 logger = Clock.provider;
                                boolean readBoolean = JsonParser.readBoolean(reader);
                                // This key stores the inverse of the boolean read, while the next
                                // case stores it as read. Both write the same holder, so whichever
                                // key comes later in the object wins.
                                booleanHolder.value = !readBoolean;
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        case 100490630:
                            if (key.equals(StringPoolB5.getString(0))) {
                                Logger5 logger = Clock.provider;
                                booleanHolder.value = JsonParser.readBoolean(reader);
                                break;
                            } else {
                                reader.skipValue();
                                break;
                            }
                        default:
                            // Unknown keys are skipped whole, including nested objects or arrays,
                            // which keeps the reader aligned.
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                case 1:
                    Channel2 channelItem2 = (Channel2) this.channel;
                    Activity activity = (Activity) this.payload;
                    Function0 callback = (Function0) this.callback;
                    Function1 listener = (Function1) this.listener;
                    Function1 extra = (Function1) this.extra;
                    // For kind 1 the argument is the typed text. Anything that does not parse as a
                    // base-10 integer becomes 0.
                    Integer intOrNull = NumberParser.parseIntOrNull(10, (String) obj);
                    int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                    AppState2.instance.getClass();
                    ChannelCache channelCache = AppState2.channelCache;
                    ChannelGroup channelGroup = channelItem2.group;
                    channelCache.getClass();
                    // Looks for a channel already holding this number within the edited channel's
                    // own group.
                    Channel2 findChannelByNumber = ChannelCache.findChannelByNumber(intValue, false, channelGroup);
                    // A free number, or one already held by this same channel, is assigned at once
                    // and the channel menu is reopened. Example: typing 7 for channel A while
                    // channel B holds 7 skips this branch and shows a dialog with rows "7 = A" and
                    // "7 = B".
                    if (findChannelByNumber == null || findChannelByNumber.equals(channelItem2)) {
                        channelCache.setChannelNumber(intValue, channelItem2);
                        ChannelMenus.showChannelMenu(channelItem2, callback, listener, extra, activity);
                    } else {
                        Context context = App.appContext;
                        String message = (context != null ? context : null).getString(R.string.number_already_taken);
                        RenameAction dismissAction = new RenameAction(1, channelItem2, callback, listener, extra, activity);
                        DialogBuilder dialogBuilder = new DialogBuilder(12, dismissAction, message, false);
                        Context context2 = App.appContext;
                        String title = (context2 != null ? context2 : null).getString(R.string.ch_opt_change_number);
                        // The first row takes the number for this channel through
                        // ChangeNumberAction. The second, labelled with the platform cancel
                        // string, shows the current holder and runs CancelNumberAction.
                        DialogBuilder.addItem(dialogBuilder, title,
                                intValue + " = " + channelItem2.displayName(), null, false, false, null, null, null, null,
                                null, null, false, null, null, false, null, null, null,
                                new ChangeNumberAction(intValue, channelItem2, callback, listener, extra, activity), 524284);
                        Context context3 = App.appContext;
                        String title2 = (context3 != null ? context3 : null).getString(android.R.string.cancel);
                        DialogBuilder.addItem(dialogBuilder, title2,
                                intValue + " = " + findChannelByNumber.displayName(), null, false, false, null, null, null, null,
                                null, null, false, null, null, false, null, null, null,
                                new CancelNumberAction(2, channelItem2, callback, listener, extra, activity), 524284);
                        dialogBuilder.show(activity);
                    }
                    return Unit.INSTANCE;
                default:
                    EpgSource epgSource = (EpgSource) this.payload;
                    String data = (String) this.callback;
                    EpgManager epgManager = (EpgManager) this.listener;
                    LinkedHashMap index = (LinkedHashMap) this.channel;
                    LoadTracker loadTracker = (LoadTracker) this.extra;
                    // For the EPG kind the argument is a day offset from epgManager.startTime.
                    Integer dayOffset = (Integer) obj;
                    try {
                        ArrayList programs = new ArrayList();
                        // The window start is passed in seconds: start time plus the offset in
                        // milliseconds, divided by 1000 and narrowed to int.
                        ArrayList entries = epgSource.parseEntries((int) ((epgManager.startTime + StringUtils2.daysToMillis(dayOffset)) / 1000), data);
                        Iterator entryIterator = entries.iterator();
                        while (entryIterator.hasNext()) {
                            EpgSource.Entry entry = (EpgSource.Entry) entryIterator.next();
                            String channelId = entry.channelId;
                            ArrayList items = entry.items;
                            // Entries whose channel id is not in the index, or that have no items,
                            // are ignored.
                            Channel2 matched = (Channel2) index.get(channelId);
                            if (matched != null) {
                                if (!items.isEmpty()) {
                                    // One list is reused for every matched channel and is cleared
                                    // before it is refilled.
                                    programs.clear();
                                    Iterator itemIterator = items.iterator();
                                    while (itemIterator.hasNext()) {
                                        EpgSource.Item item = (EpgSource.Item) itemIterator.next();
                                        // Item times arrive in seconds and are kept in
                                        // milliseconds; for example, 1700 s becomes 1,700,000 ms.
                                        long start = item.startSeconds * 1000L;
                                        long end = item.endSeconds * 1000L;
                                        String channelIndex = matched.id;
                                        EpgProgram epgProgram = new EpgProgram(start, end, channelIndex);
                                        epgProgram.prefix = item.prefix;
                                        epgProgram.catchupId = StringUtils2.toCatchupId(item.catchupRaw);
                                        programs.add(epgProgram);
                                    }
                                    loadTracker.setPrograms(matched, programs);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is reported and swallowed. Channels updated before the
                        // failure keep their programs, and the callback still returns Unit.
                        ErrorReporter.reportException(e);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from JsonReader, leave invoke unwrapped even
            // though invoke does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JsonReader) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
