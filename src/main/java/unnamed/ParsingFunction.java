/*
 * Bundles eight single-argument callbacks in one Function1: caseIndex picks the branch, and the
 * three captured objects supply its context, cast to whatever that branch expects. Cases 4, 5, 6
 * and the default are field handlers driven by JsonParser.forEachProperty: each gets a field name,
 * reads or skips exactly that value from a shared JsonReader, and writes into captured objects.
 * Case 1 parses a whole document from a Reader, case 3 builds one playlist entry, case 0 restores
 * a list selection, and case 2 adds a tag to a channel's program. Every branch returns
 * Unit.INSTANCE, and any throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class ParsingFunction implements Function1 {
    /**
     * Any value outside 0 to 6 runs the default chapter-field branch, so a wrong index is not
     * rejected but silently handled as chapter fields.
     */
    public final int caseIndex;

    /**
     * The three captured values have a different type in each branch; passing objects that don't
     * match caseIndex makes that branch's cast throw ClassCastException.
     */
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;

    public ParsingFunction(Object capturedC, Object capturedD, Object capturedE, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
    }

    @Override
    public Object invoke(Object param0) {
        // Wrapping the whole switch lets checked exceptions from JsonReader, such as IOException,
        // leave invoke, which declares none.
        try {
            // Each case is a separate callback selected by caseIndex.
            switch (caseIndex) {
                // Receives a list position once items are available for a content key, and
                // reapplies the selection only when the loader still targets that same key and the
                // item at that position is equal in the controller's list and in the captured
                // list.
                case 0: {
                    ChannelLoader loader = (ChannelLoader) capturedC;
                    ChannelLoader.ContentKey key = (ChannelLoader.ContentKey) capturedD;
                    List items = (List) capturedE;
                    int currentPos = (Integer) param0;
                    ChannelLoader.VodCatalogHolder catalog = loader.holder;
                    // A null holder means there is no catalog to update, so the callback does
                    // nothing.
                    if (catalog != null) {
                        DpadListController controller = catalog.list;
                        // Example: if activeKey has changed to another key since this callback was
                        // built, or the item at currentPos differs between the two lists, the
                        // selection and the update below are skipped.
                        if (loader.activeKey == key
                                && Intrinsics.areEqual(CollectionUtils.getItem(currentPos, controller.items), CollectionUtils.getItem(currentPos, items))) {
                            controller.selectPosition(currentPos);
                            // Cleared only on the matching path; when the key or item does not
                            // match, ignoreUpdates keeps whatever value it had.
                            loader.ignoreUpdates = false;
                            // Outside touch mode the catalog refreshes itself; in touch mode the
                            // host found for the loader is notified instead, and nothing happens
                            // if there is none.
                            if (!catalog.view.isInTouchMode()) {
                                catalog.refresh();
                            } else {
                                StreamHost host = StreamUtils.getHostAs(loader);
                                if (host != null) {
                                    host.notifyChanged();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                // Parses a whole JSON document from the given Reader; EntryHandler receives each
                // top-level property and fills destList and countMap through collector.
                case 1: {
                    ArrayList destList = (ArrayList) capturedC;
                    StreamCollector collector = (StreamCollector) capturedD;
                    HashMap countMap = (HashMap) capturedE;
                    Reader reader = (Reader) param0;
                    JsonReader jsonReader = JsonParser.createReader(reader);
                    // The reader is closed on both paths: on failure it is closed with the error
                    // passed along and the same error rethrown, on success it is closed normally.
                    try {
                        JsonParser.forEachProperty(jsonReader, new EntryHandler(jsonReader, destList, collector, countMap));
                    } catch (Throwable err) {
                        Closeables.closeSuppressed(jsonReader, err);
                        throw err;
                    }
                    jsonReader.close();
                    return Unit.INSTANCE;
                }

                // Handles the text returned from a tag prompt: text that normalizes to null
                // reopens the tag picker, anything else is stored as a new tag.
                case 2: {
                    Activity activity = (Activity) capturedC;
                    Channel2 channel = (Channel2) capturedD;
                    GuardedTask guardedTask = (GuardedTask) capturedE;
                    String tagText = StringUtils2.normalize((String) param0);
                    if (tagText == null) {
                        TagDialogs.showTagPicker(activity, channel, guardedTask);
                    } else {
                        Channel epgProgram = channel.getEpgProgram();
                        List mutableTags = epgProgram.getTags();
                        // Appending and then copying through a LinkedHashSet drops a duplicate
                        // while keeping first-seen order; for example tags news, sport plus sport
                        // stay news, sport.
                        ArrayList tempList = CollectionUtils.appendTo(mutableTags, tagText);
                        LinkedHashSet uniqueSet = new LinkedHashSet(tempList);
                        epgProgram.setTags(CollectionUtils.toList(uniqueSet));
                        ChannelCache cache = AppState2.channelCache;
                        // The cached snapshot is dropped before the throttled work is scheduled
                        // and the repository tags are updated; the guarded task runs last, after
                        // all of these.
                        cache.snapshot = null;
                        cache.slowThrottle.scheduleIfDue();
                        ChannelRepository.updateTags(AppState2.repository);
                        guardedTask.invoke();
                    }
                    return Unit.INSTANCE;
                }

                // Reads one channel object for the given URL: FieldHandler fills the name, EPG,
                // group and archive holders, and the result is added to resultList only when a
                // name was read.
                case 3: {
                    ChannelHelper finder = (ChannelHelper) capturedC;
                    JsonReader jsonReader = (JsonReader) capturedD;
                    ArrayList resultList = (ArrayList) capturedE;
                    String currentUrl = (String) param0;
                    ChannelInfo nameHolder = new ChannelInfo();
                    ChannelInfo epgHolder = new ChannelInfo();
                    ChannelInfo tvgHolder = new ChannelInfo();
                    BooleanHolder archiveHolder = new BooleanHolder();
                    JsonParser.forEachProperty(jsonReader, new FieldHandler(finder, jsonReader, nameHolder, epgHolder, tvgHolder, archiveHolder, currentUrl));

                    Object entryResult = null;
                    // Without a name no PlaylistCategory is built and nothing is added, whatever
                    // other fields were read.
                    if (nameHolder.value != null) {
                        String name = (String) nameHolder.value;
                        String epg = (String) epgHolder.value;
                        boolean hasCatchup = archiveHolder.value;
                        String tvgValue = (String) tvgHolder.value;

                        Category category = null;
                        // Lowercasing with Locale.ROOT keeps matching independent of the device
                        // language; for example News becomes news and maps to NEWS.
                        if (tvgValue != null && tvgValue.length() != 0) {
                            tvgValue = tvgValue.toLowerCase(Locale.ROOT);
                        }
                        // Matching is exact, so a value such as sports or any unknown text leaves
                        // category null, and the entry is still added without a category.
                        if (tvgValue != null) {
                            switch (tvgValue) {
                                case "news":
                                    category = Category.NEWS;
                                    break;
                                case "music":
                                    category = Category.MUSIC;
                                    break;
                                case "movie":
                                    category = Category.MOVIES;
                                    break;
                                case "sport":
                                    category = Category.SPORTS;
                                    break;
                                case "adult":
                                    category = Category.ADULT;
                                    break;
                                case "child":
                                    category = Category.CHILDREN;
                                    break;
                                case "game":
                                    category = Category.GAMES;
                                    break;
                                case "edu":
                                    category = Category.EDUCATIONAL;
                                    break;
                                case "foreign":
                                    category = Category.FOREIGN;
                                    break;
                                case "radio":
                                    category = Category.RADIO;
                                    break;
                            }
                        }
                        entryResult = new PlaylistCategory(currentUrl, name, epg, hasCatchup, category);
                    }

                    if (entryResult != null) {
                        resultList.add(entryResult);
                    }
                    return Unit.INSTANCE;
                }

                // Maps one account field onto account; unknown names have their value skipped so
                // the reader stays positioned at the next field name.
                case 4: {
                    Account2 account = (Account2) capturedC;
                    JsonReader jsonReader = (JsonReader) capturedD;
                    MutableLong dateValue = (MutableLong) capturedE;
                    switch ((String) param0) {
                        case "url":
                            account.url = jsonReader.nextString();
                            break;
                        case "login":
                            account.login = jsonReader.nextString();
                            break;
                        case "pass":
                            account.password = jsonReader.nextString();
                            break;
                        case "token":
                            account.token = jsonReader.nextString();
                            break;
                        case "server":
                            account.server = jsonReader.nextString();
                            break;
                        case "active":
                            account.active = JsonParser.readBoolean(jsonReader);
                            break;
                        case "type":
                            account.type = jsonReader.nextString();
                            break;
                        case "name":
                            account.name = jsonReader.nextString();
                            break;
                        case "added":
                            // The int read is added to the constant in int arithmetic and the sum
                            // is then multiplied by 1000 as a long; for example an input of 0
                            // gives 1562871850000.
                            dateValue.value = (1562871850 + jsonReader.nextInt()) * 1000L;
                            break;
                        case "id":
                            account.id = jsonReader.nextInt();
                            break;
                        case "attrs":
                            JsonToken token = null;
                            // An EOFException from peek ends this field quietly and leaves extras
                            // unchanged.
                            try {
                                token = jsonReader.peek();
                            } catch (EOFException e) {
                                break;
                            }
                            // A value that is not an object is skipped as a whole; inside an
                            // object, null values are consumed without storing, and every other
                            // value is read with nextString and put into extras under its key.
                            if (token != JsonToken.BEGIN_OBJECT) {
                                jsonReader.skipValue();
                            } else {
                                jsonReader.beginObject();
                                while (jsonReader.hasNext()) {
                                    String key = jsonReader.nextName();
                                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.nextNull();
                                    } else {
                                        String value = jsonReader.nextString();
                                        account.extras.put(key, value);
                                    }
                                }
                                jsonReader.endObject();
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }

                // Only a field whose name equals Labels.get(0) is read, as an array whose elements
                // LoadTask handles together with nodeList, the parent tag and the current tag; any
                // other field is skipped.
                case 5: {
                    JsonReader reader = (JsonReader) capturedC;
                    String parentTag = (String) capturedD;
                    ArrayList nodeList = (ArrayList) capturedE;
                    String currentTag = (String) param0;
                    if (Intrinsics.areEqual(currentTag, Labels.get(0))) {
                        JsonParser.forEachElement(reader, new LoadTask(reader, nodeList, parentTag, currentTag, 5));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }

                // Collects paging numbers: last_page and total are read as ints into their
                // counters, other fields are skipped, and a counter absent from the JSON keeps its
                // prior value.
                case 6: {
                    Counter2 lastPage = (Counter2) capturedC;
                    JsonReader reader = (JsonReader) capturedD;
                    Counter2 total = (Counter2) capturedE;
                    String fieldName = (String) param0;
                    if (Intrinsics.areEqual(fieldName, "last_page")) {
                        lastPage.value = reader.nextInt();
                    } else if (Intrinsics.areEqual(fieldName, "total")) {
                        total.value = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }

                // Fills chapterNode from the fields of one chapter object; fallback and the
                // current field name are passed on to the handler of each nested entry.
                default: {
                    ChapterNode chapterNode = (ChapterNode) capturedC;
                    JsonReader reader = (JsonReader) capturedD;
                    String fallback = (String) capturedE;
                    String fieldName = (String) param0;

                    switch (fieldName) {
                        case "stream_url":
                            // stream_url marks the node as a Show and stores the URL in
                            // description.
                            chapterNode.kind = EntryKind.Show;
                            String streamUrl = reader.nextString();
                            chapterNode.description = streamUrl;
                            break;
                        case "playlist_url":
                            String playlistUrl = reader.nextString();
                            // The literal submenu as a playlist_url marks the node as a Group
                            // instead of being stored as altTitle.
                            if (Intrinsics.areEqual(playlistUrl, "submenu")) {
                                chapterNode.kind = EntryKind.Group;
                            } else {
                                chapterNode.altTitle = playlistUrl;
                            }
                            break;
                        case "submenu":
                            // An EOFException from peek leaves the node without children;
                            // otherwise each array element becomes a DeferredGroup child whose
                            // fields TaskInvoker parses before it is added, so the nesting of
                            // submenus is built recursively.
                            try {
                                reader.peek();
                            } catch (EOFException e) {
                                break;
                            }
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ChapterNode subNode = new ChapterNode(chapterNode, EntryKind.DeferredGroup);
                                JsonParser.forEachProperty(reader, new TaskInvoker(subNode, reader, fallback, fieldName, 12));
                                chapterNode.getChildren().add(subNode);
                            }
                            reader.endArray();
                            break;
                        case "title":
                            String raw = reader.nextString();
                            // The title is turned from HTML into plain text, split on newlines,
                            // each piece normalized, pieces that normalize to null dropped, and
                            // the rest joined with single spaces; for example plain lines A and B
                            // give A B.
                            Iterable parts = (Iterable) StringUtils.split(AppUtils.htmlToPlainText(raw), new String[]{"\n"}, 0, 6);
                            ArrayList filtered = new ArrayList();
                            for (String p : (Iterable<String>) parts) {
                                String cleaned = StringUtils2.normalize(p);
                                if (cleaned != null) {
                                    filtered.add(cleaned);
                                }
                            }
                            chapterNode.setName(CollectionUtils.joinToString(filtered, " ", null, null, null, 62));
                            break;
                        case "logo_30x30":
                            String logoUrl = reader.nextString();
                            // logo_30x30 is stored as the node's poster URL.
                            chapterNode.metadata.posterUrl = logoUrl;
                            break;
                        case "ident":
                            // ident is skipped the same way as an unknown field, so its value
                            // never reaches the node.
                            reader.skipValue();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrown as the same throwable, so callers see the original IOException or other
            // type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. IOException from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates as is and
        // the method never returns normally.
        throw (T) thrown;
    }
}
