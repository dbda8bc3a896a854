/*
 * Bundles four per-item callbacks behind one Function1, chosen by kind. Each call consumes one
 * item and mutates the holder objects captured at construction. Kind 0 reads one JSON programme
 * field into start, end, name and description holders. Kind 1 turns each object of a JSONArray
 * into a string map for an importer. Kind 2 runs a line-by-line subtitle cue state machine. Any
 * other kind builds a Channel2 from a provider entry. Because state lives in the captured holders,
 * one instance must be reused for every item of a stream.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.text.Html;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParserTask implements Function1 {

    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value takes
     * the channel-building default.
     */
    public final int kind;

    /**
     * The five slots are untyped; what each one holds depends on kind and is fixed by the casts in
     * invoke.
     */
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Serializable fourth;
    public final Object fifth;

    public ParserTask(Object obj, Object obj2, Serializable serializable, Serializable serializable2, Serializable serializable3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = serializable2;
        this.fifth = serializable3;
    }

    /**
     * Fixes kind to 2 and stores the start time in second, the end time in third, the line buffer
     * in fourth and the cue sink in fifth.
     */
    public ParserTask(BooleanHolder booleanHolder, ArrayList arrayList, SubtitleParser2 subtitleParser2, CueSink cueSink, MutableLong timeRef, MutableLong timeRef2) {
        this.kind = 2;
        this.first = booleanHolder;
        this.fourth = arrayList;
        this.fifth = cueSink;
        this.second = timeRef;
        this.third = timeRef2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // One named field of a JSON programme entry
                    JsonReader jsonReader = (JsonReader) this.first;
                    MutableLong startRef = (MutableLong) this.second;
                    MutableLong endRef = (MutableLong) this.third;
                    ChannelInfo nameRef = (ChannelInfo) this.fourth;
                    ChannelInfo descrRef = (ChannelInfo) this.fifth;
                    String key = (String) obj;
                    // A JSON null is skipped, so the matching holder keeps its earlier value.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                    } else if (ObjectUtils.equal(key, "time")) {
                        // Times arrive in seconds and are stored in milliseconds. For example, 60
                        // becomes 60,000.
                        startRef.value = jsonReader.nextLong() * 1000L;
                    } else if (ObjectUtils.equal(key, "time_to")) {
                        endRef.value = jsonReader.nextLong() * 1000L;
                    } else if (ObjectUtils.equal(key, "name")) {
                        nameRef.value = StringUtils2.sanitize(jsonReader.nextString());
                    } else if (ObjectUtils.equal(key, "descr")) {
                        descrRef.value = StringUtils2.sanitize(jsonReader.nextString());
                    } else {
                        // Unknown keys must still be consumed so the reader stays positioned at
                        // the next name.
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                case 1:
                    Importer importer = (Importer) this.first;
                    List list = (List) this.second;
                    HashMap hashMap = (HashMap) this.third;
                    ArrayList arrayList = (ArrayList) this.fourth;
                    Counter2 counter2 = (Counter2) this.fifth;
                    JSONArray jSONArray = (JSONArray) obj;
                    // Every value is copied as optString, so numbers and nested values reach the
                    // importer as text.
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        HashMap hashMap2 = new HashMap();
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            hashMap2.put(next, jSONObject.optString(next));
                        }
                        importer.addEntry(hashMap2, list, hashMap, arrayList, true);
                        // Counts one per imported entry, shared across calls through the captured
                        // counter.
                        counter2.value++;
                    }
                    return Boolean.TRUE;
                case 2:
                    // One line of a subtitle file: blank line ends a cue, "-->" starts one, anything else is cue text
                    BooleanHolder booleanHolder = (BooleanHolder) this.first;
                    ArrayList arrayList2 = (ArrayList) this.fourth;
                    CueSink cueSink = (CueSink) this.fifth;
                    MutableLong timeRef = (MutableLong) this.second;
                    MutableLong timeRef2 = (MutableLong) this.third;
                    // Strips a leading byte order mark, which may prefix the first line of a file.
                    String stripStart = StringUtils.stripStart((String) obj, "\ufeff");
                    boolean isBlank = StringUtils.isBlank(stripStart);
                    boolean z = booleanHolder.value;
                    // A blank line flushes the current cue, but only if a timing line opened it
                    // and at least one text line was collected. The state is then reset for the
                    // next cue.
                    if (isBlank) {
                        if (z && !arrayList2.isEmpty()) {
                            cueSink.onCues(timeRef.value, timeRef2.value, SubtitleParser2.toCues(arrayList2));
                        }
                        booleanHolder.value = false;
                        arrayList2.clear();
                        timeRef.value = 0L;
                        timeRef2.value = 0L;
                    } else if (z) {
                        // Inside an open cue, every non-blank line is cue text.
                        String obj2 = StringUtils.trim(stripStart).toString();
                        CharSequence charSequence = obj2;
                        Integer num = null;
                        // A leading "{\a" tag carries a number. It is stored as num, and only when
                        // it parses is the tag text up to '}' removed from the line.
                        if (StringAffixes.startsWith(obj2, "{\\a", false)) {
                            String substringAfter = StringUtils.substringAfter(obj2, "{\\a", obj2);
                            num = NumberParser.parseIntOrNull(10, StringUtils.replaceChar('}', substringAfter, substringAfter));
                            if (num != null) {
                                obj2 = StringUtils.trim(StringUtils.substringAfterChar('}', obj2, obj2)).toString();
                                charSequence = obj2;
                            }
                        }
                        // HTML parsing runs only when the line contains markup or entity
                        // characters; plain lines stay as strings.
                        if (StringUtils.containsChar(charSequence, '<') || StringUtils.containsChar(charSequence, '&')) {
                            charSequence = Html.fromHtml(obj2);
                        }
                        // num stays null when the line had no parsable tag.
                        arrayList2.add(new Pair3(charSequence, num));
                    } else if (StringUtils.contains(stripStart, "-->", false)) {
                        try {
                            String obj4 = StringUtils.trim(StringUtils.substringBefore(stripStart, "-->")).toString();
                            String obj5 = StringUtils.trim(StringUtils.substringAfter(stripStart, "-->", stripStart)).toString();
                            String replaceChar = StringUtils.replaceChar(' ', obj5, obj5);
                            timeRef.value = SubtitleParser2.parseTimestamp(obj4);
                            timeRef2.value = SubtitleParser2.parseTimestamp(replaceChar);
                            // The cue opens only after both timestamps parse. A malformed timing
                            // line is swallowed and leaves the cue closed, so its text lines are
                            // dropped.
                            booleanHolder.value = true;
                        } catch (Exception unused) {
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // Turns one provider entry into a channel
                    OptionsCallback optionsCallback = (OptionsCallback) this.first;
                    HashMap hashMap3 = (HashMap) this.second;
                    HashMap hashMap4 = (HashMap) this.third;
                    HashMap hashMap5 = (HashMap) this.fourth;
                    ArrayList arrayList3 = (ArrayList) this.fifth;
                    OptionsCallback.Options options = (OptionsCallback.Options) obj;
                    String name = options.name;
                    // For example, height 3 gives 72, which is used both as the request count
                    // floor and as the expiry offset.
                    int i2 = options.height * 24;
                    if (options.width == 1) {
                        OptionsCallback.Request request = optionsCallback.request;
                        request.sorted = true;
                        // With width 1 the request is marked sorted and its count is raised to at
                        // least this value, never lowered.
                        if (request.count < i2) {
                            request.count = i2;
                        }
                    }
                    // The attribute map is shared scratch space and is cleared per entry so a
                    // previous channel's values don't leak into this one.
                    hashMap3.clear();
                    Integer num2 = (Integer) hashMap4.get(options.hash);
                    ApiModels.Category group;
                    if (num2 != null) {
                        List<ApiModels.Category> groups = optionsCallback.request.groups;
                        // An index outside the category list yields a null group rather than an
                        // exception.
                        group = groups != null ? (ApiModels.Category) CollectionUtils.getOrNull(num2.intValue(), groups) : null;
                    } else {
                        group = null;
                    }
                    hashMap3.put(M3uTag.GROUP_TITLE, group != null ? group.categoryName : null);
                    ChannelGroup orCreateGroup = StreamProvider.getOrCreateGroup(hashMap3, hashMap5);
                    // A group whose order lies outside 1 to Integer.MAX_VALUE - 1 takes the
                    // category index plus one. For example, index 0 gives order 1.
                    if ((1 > orCreateGroup.order || orCreateGroup.order >= Integer.MAX_VALUE) && group != null && num2 != null) {
                        orCreateGroup.order = num2.intValue() + 1;
                    }
                    Channel2 channel2 = new Channel2();
                    Account2 account2 = optionsCallback.account;
                    if (account2 == null) {
                        account2 = null;
                    }
                    // Accounts created before this threshold keep the priority number as part of
                    // the name.
                    if (account2.created < 1618645516000L) {
                        channel2.setName(String.valueOf(options.priority), name);
                    } else {
                        channel2.setName(null, name);
                    }
                    if (options.enabled) {
                        channel2.putExtra("a", "1");
                    }
                    channel2.name = name;
                    channel2.group = orCreateGroup;
                    channel2.id = String.valueOf(options.priority);
                    String str = options.url;
                    // A URL is accepted only if it is non-blank, contains "://" and starts with
                    // "http"; otherwise url stays unset.
                    if (str != null && !StringUtils.isBlank(str) && StringUtils.contains(str, "://", false) && StringAffixes.startsWith(str, "http", false)) {
                        String sanitize = StringUtils2.sanitize(str);
                        if (sanitize != null) {
                            channel2.url = sanitize;
                        }
                    }
                    channel2.epgId = StringUtils2.sanitize(options.path);
                    channel2.isMarked = options.width > 0;
                    if (i2 > 0) {
                        // The expiry offset is set only for a positive computed value.
                        channel2.expiryOffset = StringUtils2.format(i2);
                    }
                    String normalize = OptionsCallback.normalize(options.title);
                    if (normalize != null) {
                        channel2.putExtra("sfl", normalize);
                    }
                    // Entries whose summary is exactly "radio_streams" are tagged as radio.
                    if (ObjectUtils.equal(options.summary, "radio_streams")) {
                        channel2.putExtra("type", "radio");
                    }
                    arrayList3.add(channel2);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Every failure, including checked exceptions, propagates unwrapped; the throw
            // statement is never reached because rethrow always throws.
            throw rethrow(th);
        }
    }

    // Passes checked exceptions from JsonReader and JSONArray through invoke unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
