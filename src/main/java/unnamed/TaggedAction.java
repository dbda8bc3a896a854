/*
 * A single Function1 whose behavior is chosen by kind, with the four captured objects cast to
 * different types in each branch. Kind 3 flattens a JSONArray of objects into string maps for
 * Importer.parseEntry. Kind 2 reads the program array for one channel key from a JsonReader. Kind
 * 1 parses a JSON object from a Reader into captured holders. Kind 0 opens a ChannelPicker for one
 * tag, and any other kind tests a ContinueRecord and collects matching ones. Throwables from any
 * branch are rethrown unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TaggedAction implements Function1 {
    public final Object third;
    public final Object second;
    public final Object first;
    /**
     * Selects the branch in invoke; the types of first through fourth depend on it, and a
     * mismatched kind fails with ClassCastException.
     */
    public final int kind;
    public final Object fourth;


    public TaggedAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping, because the unchecked cast to
     * T is erased; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 3: {
                    Importer parser = (Importer)this.first;
                    List result = (List)this.second;
                    HashMap lookup = (HashMap)this.third;
                    ArrayList collected = (ArrayList)this.fourth;
                    JSONArray array = (JSONArray) arg;

                    int count = array.length();
                    for (int idx = 0; idx < count; idx++) {
                        JSONObject jso = array.getJSONObject(idx);
                        HashMap fields = new HashMap();
                        // Every value becomes a string through optString, so numbers and nested
                        // objects reach parseEntry as text.
                        Iterator<String> keys = jso.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            String v = jso.optString(k);
                            fields.put(k, v);
                        }
                        // All entries share the same result, lookup and collected containers, and
                        // false is always passed as the last argument.
                        parser.parseEntry(fields, result, lookup, collected, false);
                    }

                    // TRUE is returned whatever the array held, an empty array included.
                    return Boolean.TRUE;
                }

                case 2: {
                    LinkedHashMap channelsByKey = (LinkedHashMap) this.first;
                    JsonReader reader = (JsonReader) this.second;
                    BooleanField found = (BooleanField) this.third;
                    ProgramSink sink = (ProgramSink) this.fourth;
                    String key = (String) arg;

                    Channel2 ch = (Channel2) channelsByKey.get(key);
                    // A key with no channel in channelsByKey returns without reading from the
                    // reader.
                    if (ch == null) {
                        Unit ok = Unit.INSTANCE;
                        return ok;
                    }
                    ArrayList result = new ArrayList();

                    Logger5 lazy = Clock.provider;
                    // EntryCollector gets the reader, channel, key and result list and fills
                    // result from the array that follows.
                    JsonParser.readArray(reader, new EntryCollector(reader, ch, key, result, 3));

                    // found is set and the sink written only when at least one entry was read, so
                    // an empty array leaves both unchanged.
                    if (!result.isEmpty()) {
                        found.value = true;
                        sink.put(ch, result);
                    }

                    Unit returnValue = Unit.INSTANCE;
                    return returnValue;
                }

                case 1: {
                    StringField ref1 = (StringField)this.first;
                    StringField ref2 = (StringField)this.second;
                    BooleanField f2 = (BooleanField)this.third;
                    BooleanField f3 = (BooleanField)this.fourth;
                    Reader input = (Reader) arg;

                    Logger5 config = Clock.provider;

                    // On any Throwable, the reader is closed through closeFinally with that
                    // throwable and the throwable is rethrown; on success it is closed normally
                    // after parsing.
                    JsonReader reader2 = JsonParser.open(input);
                    try {
                        // Results come back through the two string and two boolean holders passed
                        // to FieldVisitor, not through the Unit return value.
                        JsonParser.parseObject(reader2, new FieldVisitor(reader2, ref1, ref2, f2, f3, 1));
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Closeables.closeFinally(reader2, throwable);
                        }
                    }
                    reader2.close();

                    Unit returnValue2 = Unit.INSTANCE;
                    return returnValue2;
                }

                case 0: {
                    Activity activity = (Activity)this.first;
                    Reporter callback = (Reporter) this.second;
                    Logger5 lazyChs = (Logger5)this.third;
                    Function0 onDone = (Function0) this.fourth;
                    String tag = (String) arg;

                    Context ctx = App.appContext;
                    // The title is the select_tags text followed by decoded pieces placed around
                    // the tag.
                    String title = Errors.newBuilder(ctx.getString(R.string.select_tags)).append(EncodedStrings.decodeString(4))
                            .append(tag).append(Utils.decrypt(1)).toString();
                    // The picker gets the full channel list from lazyChs, while show below
                    // receives only the channels carrying the tag.
                    ChannelPicker picker = new ChannelPicker(activity, (List)lazyChs.getValue(), title, callback, new ValueProvider(17));

                    Iterable src = (Iterable)((List)lazyChs.getValue());
                    ArrayList channels = new ArrayList();

                    Iterator it = src.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        Channel2 test = (Channel2)item;

                        // The test is membership of the tag in the tag collection of each item's
                        // channel.
                        if (test.getChannel().getTags().contains(tag)) {
                            channels.add(item);
                        }
                    }

                    picker.show(channels, new TagFilterAction(0, tag, onDone));
                    Unit nLog = Unit.INSTANCE;
                    return nLog;
                }

                default: {
                    String channelId = (String) this.first;
                    Set blockTags = (Set) this.second;
                    ArrayList channels = (ArrayList) this.third;
                    ContinueRecord entry = (ContinueRecord) arg;
                    boolean isInBlockList = false;

                    // A record with no primary, secondary or extra count and no details is never
                    // collected and yields true.
                    if (entry.primaryCount > 0 || entry.secondaryCount > 0 || entry.extraCount > 0 || entry.details != null) {
                        // An id equal to a non-null channelId matches at once; otherwise the name
                        // is tested with StringExt.matches against each blockTags entry until the
                        // first match.
                        if (channelId != null && Comparisons.areEqual(entry.id, channelId)) {
                            isInBlockList = true;

                        } else {
                            Iterator iterator = blockTags.iterator();
                            while (iterator.hasNext()) {
                                String tag = (String) iterator.next();

                                if (StringExt.matches(tag, entry.name)) {
                                    isInBlockList = true;
                                    break;
                                }
                            }
                        }
                        if (isInBlockList) {
                            channels.add(ContinueRecord.toItem(entry));
                        }
                    }

                    // Returns false for collected records and true for all others; for example, a
                    // counted record whose id equals channelId gives false.
                    boolean returnValue3 = !isInBlockList;
                    return returnValue3;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException leave invoke as themselves instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }
}
