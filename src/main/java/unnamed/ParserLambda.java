/*
 * Holds four values and a mode, and runs one of four callbacks on the argument it receives. Mode 0
 * applies an edited text to a UrlComponents page, and mode 1 handles one key while a JSON object
 * is read. Mode 2 starts a search or reports an empty pattern. The default mode scans one binary
 * record and collects the ids and name hashes of certain entries. Any exception, checked or not,
 * is thrown on unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ParserLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    UrlComponents page = (UrlComponents) this.first;
                    Activity activity = (Activity) this.second;
                    Function0 refresh = (Function0) this.third;
                    Function0 progress = (Function0) this.fourth;

                    String text = StringUtils.trim((String) obj).toString();
                    // The page changes only for non-empty trimmed text that differs from
                    // page.scheme. Otherwise only the fourth callback runs and nothing is saved.
                    if ((text.length() > 0) && !text.equals(page.scheme)) {
                        UrlComponents sidedPage = UrlComponents.copy(page, text, null, null, 30);
                        // The copy is saved first, then applied with the refresh callback and
                        // activity.
                        StateApplier.save(sidedPage);
                        StateApplier.apply(refresh, sidedPage, activity);
                    } else {
                        progress.invoke();
                    }
                    return Unit.INSTANCE;

                case 1:
                    JsonReader json = (JsonReader) this.first;
                    LinkedHashMap accountsList = (LinkedHashMap) this.second;
                    BooleanField parent = (BooleanField) this.third;
                    ProgramSink callback = (ProgramSink) this.fourth;
                    String key = (String) obj;
                    // Only one key opens a nested object read, which feeds accountsList, the
                    // parent field and the sink through a TaggedAction. Every other key's value is
                    // skipped, so the reader moves on to the next name instead of stopping inside
                    // a value.
                    if (ObjectUtils.areEqual(key, ChunkedStringLookup.lookup(3))) {
                        Logger5 readerState = JsonParser.lazyState;
                        JsonParser.readObject(json, new TaggedAction(accountsList, json, parent, callback, 2));
                    } else if (ObjectUtils.areEqual(key, ParserStrings.decode(2))) {
                        json.skipValue();
                    } else {
                        Logger5 handlerState = Clock.handler;
                        LogStrings.decode(2);
                        json.skipValue();
                    }
                    return Unit.INSTANCE;
                case 2:
                    androidx.fragment.app.Fragment fragment = (VodScreen) this.first;
                    ChapterNode searchNode = (ChapterNode) this.second;
                    String searchText = (String) this.third;
                    ChapterNode node = (ChapterNode) this.fourth;
                    String pattern = (String) obj;

                    // A blank pattern shows the nothing-found message on the fragment's activity,
                    // and anything else is posted to AppState2 as a SearchResultTask.
                    if (StringUtils.isBlank(pattern)) {
                        UiHelper helper = UiHelper.instance;
                        FragmentActivity hostActivity = fragment.requireActivity();
                        Context appContext = App.appContext;
                        UiHelper.showMessageNoDuration(helper, hostActivity, appContext.getString(R.string.error_search_nothing_found));
                    } else {
                        AppState2.post(AppState2.INSTANCE, new SearchResultTask(fragment, searchNode, pattern, searchText, node, 2));
                    }
                    return Unit.INSTANCE;
                default:
                    Counter2 index = (Counter2) this.first;
                    Counter2 counter = (Counter2) this.second;
                    ChannelInfo dataHolder = (ChannelInfo) this.third;
                    ChannelInfo channelHolder = (ChannelInfo) this.fourth;
                    ItemUnpacker record = (ItemUnpacker) obj;

                    // Each record starts with a record-type byte and an item-type byte. Only types
                    // 1 and 2 carry a count and entries, and the rest of other types is not read.
                    byte recordType = record.reader.readByte();
                    byte itemType = record.reader.readByte();
                    if ((recordType == 1) || (recordType == 2)) {
                        int count = record.reader.readInt();
                        for (int i = 0; i < count; i++) {
                            // Every entry takes the next id from the shared index, whether or not
                            // it is collected, so ids stay in step with entry positions across
                            // records.
                            int id = index.value++;
                            String name = record.readString();
                            // Only type 2 entries carry an offset. Type 1 entries get 0, so they
                            // are never collected, because an entry is collected only when its
                            // offset is -1.
                            int offset = recordType == 2 ? record.reader.readInt() : 0;
                            if (offset != -1) {
                                // Entries whose offset is not -1 have a value after the name,
                                // which is skipped: 36 bytes for item type 7, otherwise as
                                // CatalogNodeCodec reads it.
                                if (itemType == 7) {
                                    record.reader.skip(36);
                                } else {
                                    CatalogNodeCodec.skipValue(record, itemType);
                                }
                            } else if (name != null) {
                                int index2 = counter.value;
                                // The id and hash arrays grow together by doubling when the count
                                // reaches their length. For example, with 4 stored and length 4,
                                // both grow to 8 and the fifth entry goes at index 4.
                                if (index2 ==
                                        ((int[]) dataHolder.value).length) {

                                    dataHolder.value = Arrays.copyOf((int[]) dataHolder.value, index2 * 2);
                                    channelHolder.value = Arrays.copyOf((long[]) channelHolder.value, counter.value * 2);
                                }
                                ((int[]) dataHolder.value)[index2] = id;
                                // 64-bit FNV-1a hash of the name
                                long hash = -3750763034362895579L;
                                for (int j = 0; j < name.length(); j++) {
                                    hash = 1099511628211L * (hash ^ name.charAt(j));
                                }
                                ((long[]) channelHolder.value)[index2]
                                        = hash;
                                // counter is the number of stored entries, which is also the next
                                // free slot.
                                counter.value++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions, such as IOException from JsonReader, leave invoke
            // even though Function1.invoke declares none.
            throw rethrow(thrown);
        }
    }

    public ParserLambda(Object first, Object second, Object third,
                        Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
