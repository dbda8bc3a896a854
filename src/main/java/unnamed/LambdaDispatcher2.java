/*
 * Bundles many unrelated one-argument callbacks into a single Function1. The constructor captures
 * a target and a payload, and invoke(arg) switches on kind to pick a behaviour, casting target,
 * payload and arg to the types that branch expects. Several branches are per-key handlers handed
 * to JsonParser.forEachObject or forEachEntry: each reads one field of a streaming JsonReader into
 * a builder, node or map and skips what it does not know. Other branches handle focus-direction
 * keys and return Boolean, filter channels or cookies, post work to Clock.mainHandler, or pack and
 * unpack binary catalog data. Every branch runs inside one try, so checked exceptions from the
 * readers reach the caller unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.io.CloseableKt;
import org.msgpack.core.MessageUnpacker;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

/**
 * Holds no state besides its three final fields. Passing objects that do not suit the chosen kind
 * fails with ClassCastException at the first cast in that branch.
 */
public final class LambdaDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 27 have their own cases, and any other value falls
     * to the account-info parser in the default branch.
     */
    public final int kind;
    /**
     * First captured value, typed per kind: for example a MovieBuilder for kind 27, a JsonReader
     * for the default branch, or a View for kinds 15 and 26.
     */
    public final Object target;
    /**
     * Second captured value, typed per kind like target. Some branches accept null here; kind 10
     * falls back to the channel's own group when the ChannelGroup is null.
     */
    public final Object payload;

    /**
     * The parameters come in the order target, payload, kind, which is not the order of the field
     * declarations, so callers must pass the kind last.
     */
    public LambdaDispatcher2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Field handler for one movie object. Target is the MovieBuilder being filled, payload is the
     * reader positioned at the value, and arg is the field name. Every known key consumes exactly
     * one value and unknown keys are skipped, so the reader stays aligned for the next key. The
     * result is Unit in every case except a bad stream_id.
     */
    private final Object readMovieField(Object arg) throws IOException {
        MovieBuilder builder = (MovieBuilder) target;
        JsonReader reader3 = (JsonReader) payload;
        String fieldName = (String) arg;
        switch (fieldName) {
            case "release_date":
                builder.releaseDate = reader3.nextString();
                break;
            case "container_extension":
                builder.containerExtension = reader3.nextString();
                break;
            // Both tmdb_id and tmdb write tmdbId, so when both keys appear, the one that comes
            // later in the object wins.
            case "tmdb_id": {
                Logger5 logger = Clock.provider;
                builder.tmdbId = StringUtils2.trimOrNull(JsonParser.readString(reader3, null, null));
                break;
            }
            case "trailer":
            // A blank trailer leaves any earlier value in place, so an empty youtube_trailer after
            // a filled trailer does not erase it.
            case "youtube_trailer": {
                String trailerStr = StringUtils2.trimOrNull(reader3.nextString());
                if (trailerStr != null) {
                    builder.trailer = trailerStr;
                }
                break;
            }
            case "rating": {
                String rateRaw = StringUtils2.trimOrNull(reader3.nextString());
                if (rateRaw != null) {
                    String adjustedRate = null;
                    char firstChar = rateRaw.charAt(0);
                    // Only values that start with a digit ('0' to '9'; ':' is the character after
                    // '9') and are shorter than 10 characters are parsed. For example, "7,4"
                    // becomes 7.4 after the comma is turned into a point, while "N/A" leaves
                    // rating untouched.
                    if ('0' <= firstChar && firstChar < ':' && rateRaw.length() < 10) {
                        adjustedRate = rateRaw;
                    }
                    if (adjustedRate != null) {
                        builder.rating = NumberParser.parseDoubleOrNull(adjustedRate.replace(',', '.'));
                    }
                }
                break;
            }
            case "direct_source":
                builder.directSource = StringUtils2.trimOrNull(reader3.nextString());
                break;
            // stream_id must read as an int. When it does not, the error is reported and null is
            // returned instead of Unit, the only key whose handling gives a different result.
            case "stream_id": {
                Logger5 logger = Clock.provider;
                Integer streamId = JsonParser.readIntOrNull(reader3);
                if (streamId != null) {
                    builder.streamId = streamId;
                    break;
                }
                Errors.report("bad stream_id");
                return null;
            }
            case "cast":
                builder.cast = reader3.nextString();
                break;
            case "name":
                builder.name = reader3.nextString();
                break;
            case "plot":
                builder.plot = StringUtils2.trimOrNull(reader3.nextString());
                break;
            case "tmdb": {
                Logger5 logger = Clock.provider;
                builder.tmdbId = StringUtils2.trimOrNull(JsonParser.readString(reader3, null, null));
                break;
            }
            case "year": {
                // The year is parsed in base 10 and kept only when positive, so "0", "-5" or "abc"
                // all keep the earlier year.
                Number yearVal = NumberParser.parseIntOrNull(10, reader3.nextString());
                if (yearVal != null) {
                    int builderYear = yearVal.intValue();
                    if (builderYear > 0) {
                        builder.year = builderYear;
                    }
                }
                break;
            }
            case "added": {
                // added keeps its previous value when the value does not read as an int.
                Logger5 logger = Clock.provider;
                Number addedNum = JsonParser.readIntOrNull(reader3);
                if (addedNum != null) {
                    builder.added = addedNum.intValue();
                }
                break;
            }
            case "genre": {
                Logger5 logger = Clock.provider;
                // Blank genres are ignored, so an earlier non-blank genre survives.
                String value = StringUtils2.trimOrNull(JsonParser.readString(reader3, null, null));
                if (value != null) {
                    builder.genre = value;
                }
                break;
            }
            case "is_adult":
                // Only the exact string "1" marks adult content; "true", "0" or "yes" all give
                // false.
                builder.isAdult = ObjectUtils.isEqual(reader3.nextString(), "1");
                break;
            case "title": {
                // A non-blank title replaces name and a blank one keeps it, while the "name" key
                // overwrites unconditionally. With both keys present, the order in the object
                // decides the result.
                String titleStr = StringUtils2.trimOrNull(reader3.nextString());
                builder.name = titleStr == null ? builder.name : titleStr;
                break;
            }
            case "director":
                builder.director = reader3.nextString();
                break;
            case "category_id":
                builder.categoryId = reader3.nextString();
                break;
            case "stream_icon":
                builder.streamIcon = reader3.nextString();
                break;
            default:
                // Skipping the value of an unknown key keeps the reader positioned on the next
                // name.
                reader3.skipValue();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                // Focus handler in which arg is a focus direction, 17 for left and 33 for up. It
                // always returns TRUE, so the key counts as handled even when nothing is done.
                case 0: {
                    ChannelLoader.VodCatalogHolder holderA = (ChannelLoader.VodCatalogHolder) target;
                    boolean wasActive = holderA.narrow;
                    ChannelLoader loader = (ChannelLoader) payload;
                    switch (((Number) arg).intValue()) {
                        case 17:
                            // Left refreshes the main panel unless the layout is wide and the
                            // holder is active. In a narrow layout it always refreshes; wide and
                            // active, it does nothing.
                            if (wasActive || !holderA.isActive()) {
                                StreamUtils.refreshMainPanel(loader);
                            }
                            break;
                        case 33:
                            // Up does nothing when the layout is narrow and the holder is active.
                            // Otherwise it closes the loader's stream host, if one exists.
                            if (wasActive && holderA.isActive()) {
                                break;
                            }
                            List pendingList = ChannelLoader.categories;
                            StreamHost relatedCloseable = StreamUtils.getHostAs(loader);
                            if (relatedCloseable != null) {
                                relatedCloseable.close();
                            }
                            break;
                    }
                    return Boolean.TRUE;
                }
                // Reads a JSON array from arg into a list, with each element handled by an
                // ActionTask4 that carries the channel's name, and stores the list in
                // channelInfo.value. Input that does not start with an array yields an empty list
                // rather than an error.
                case 1: {
                    ChannelInfo channelInfo = (ChannelInfo) target;
                    Channel2 channel2 = (Channel2) payload;
                    Reader reader = (Reader) arg;
                    String str = channel2.name;
                    ArrayList collection = new ArrayList<>();
                    Logger5 logger = Clock.provider;
                    JsonReader jsonReader = JsonParser.createReader(reader);
                    try {
                        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                            JsonParser.forEachEntry(jsonReader, new ActionTask4(jsonReader, collection, str, 1));
                        }
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CloseableKt.closeFinally(jsonReader, err);
                        }
                    }
                    jsonReader.close();
                    channelInfo.value = collection;
                    return Unit.INSTANCE;
                }
                // Search handler: the query is stored through trimOrNull, the filter is applied,
                // and a SwitchRunnable is posted to the view so it runs on the UI thread after the
                // work already queued there.
                case 2: {
                    ChannelHost channelHost = (ChannelHost) target;
                    ChannelSearchFilter base64Codec = (ChannelSearchFilter) payload;
                    String searchString = (String) arg;
                    channelHost.searchQuery = StringUtils2.trimOrNull(searchString);
                    channelHost.applyFilter(base64Codec);
                    View rootView = channelHost.view;
                    rootView.post(new SwitchRunnable(0, channelHost));
                    return Unit.INSTANCE;
                }
                // Per-key handler for a playlist object's top-level fields. Each known key is
                // parsed only when its callback in callbackSet is set and skipped otherwise, so
                // keys nobody listens for are never decoded.
                case 3: {
                    ChannelHelper channelHelper = (ChannelHelper) target;
                    CallbackSet callbackSet = channelHelper.callbacks;
                    JsonReader jsonReader2 = (JsonReader) payload;
                    String key = (String) arg;
                    if (key.equals("channels")) {
                        if (callbackSet.onValueChanged == null) {
                            jsonReader2.skipValue();
                        } else {
                            Logger5 logger = Clock.provider;
                            try {
                                jsonReader2.peek();
                            } catch (EOFException eof) {
                                Logger5 mainHandler = Clock.mainHandler;
                                return Unit.INSTANCE;
                            }
                            jsonReader2.beginArray();
                            while (jsonReader2.hasNext()) {
                                Pair2 item = channelHelper.readChannel(jsonReader2);
                                // Entries that readChannel could not turn into a channel are
                                // dropped, and the loop moves on to the next array element.
                                if (item == null) {
                                    continue;
                                }
                                Map channelMap = (Map) item.first;
                                String channelUrl = (String) item.second;
                                kotlin.jvm.functions.Function2 listener = callbackSet.onValueChanged;
                                // a lazily resolved URL takes precedence over the channel's own one
                                String lazyUrl = (String) channelMap.get(M3uTag.LAZY_ATTRS_URL);
                                if (lazyUrl != null) {
                                    channelUrl = lazyUrl;
                                }
                                listener.invoke(channelMap, channelUrl);
                            }
                            jsonReader2.endArray();
                        }
                    } else if (key.equals("categories")) {
                        // Categories are keyed by id in a LinkedHashMap, so the callback sees them
                        // in source order. A repeated id keeps the later category at the first
                        // one's position.
                        Function1 function1 = callbackSet.onSourceMap;
                        if (function1 == null) {
                            jsonReader2.skipValue();
                        } else {
                            ArrayList categoryList = new ArrayList<>();
                            Logger5 logger = Clock.provider;
                            JsonParser.forEachObject(jsonReader2, new ParsingFunction(channelHelper, jsonReader2, categoryList, 3));
                            int capacityNeeded = MapCapacity.capacity(IterableUtils.sizeOf(categoryList, 10));
                            // The capacity never goes below 16, the usual default table size.
                            if (capacityNeeded < 16) {
                                capacityNeeded = 16;
                            }
                            Map sourceMap = new LinkedHashMap<>(capacityNeeded);
                            int size = categoryList.size();
                            for (int i = 0; i < size; i++) {
                                Object obj = categoryList.get(i);
                                sourceMap.put(((PlaylistCategory) obj).id, obj);
                            }
                            function1.invoke(sourceMap);
                        }
                    } else if (key.equals("provider")) {
                        Function1 function1 = callbackSet.onStyleMap;
                        if (function1 == null) {
                            jsonReader2.skipValue();
                        } else {
                            // Provider entries fill a fresh HashMap through a DispatchAction, and
                            // the map goes to the callback only after the whole object has been
                            // read.
                            HashMap tempStyleMap = new HashMap<>();
                            Logger5 logger = Clock.provider;
                            JsonParser.forEachObject(jsonReader2, new DispatchAction(channelHelper, jsonReader2, tempStyleMap, 1));
                            function1.invoke(tempStyleMap);
                        }
                    } else {
                        // Keys other than channels, categories and provider are skipped so that
                        // the next key can be read.
                        jsonReader2.skipValue();
                        Logger5 mainHandler = Clock.mainHandler;
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Sets the sheet item's check state from the builder's checkedOf function
                    // applied to the captured payload. The Boolean cast fails if checkedOf returns
                    // anything else.
                    SelectionDialogBuilder dialogBuilder = (SelectionDialogBuilder) target;
                    SheetItem sheetItem = (SheetItem) arg;
                    sheetItem.setCheckState((Boolean) dialogBuilder.checkedOf.invoke(payload));
                    return Unit.INSTANCE;
                }
                // Settings search in which arg is the query. A blank query reopens the original
                // dialog. Otherwise matching entries are collected; the result is either a dialog
                // listing them, or a "nothing found" message followed by a delayed reopen of the
                // original.
                case 5: {
                    DialogConfig dialogConfig = (DialogConfig) target;
                    ActionContext activityHolder = (ActionContext) payload;
                    String strOrNull = StringUtils2.trimOrNull((String) arg);
                    if (strOrNull != null) {
                        ArrayList validSettings = new ArrayList<>();
                        HashSet visited = new HashSet<>();
                        LinkedList queue = new LinkedList<>();
                        List<DialogConfig> children = dialogConfig.children;
                        if (children != null) {
                            for (DialogConfig depChild : children) {
                                // Every path starts with the root config, so each result records
                                // the chain of entries above it.
                                List initPath = Collections.singletonList(dialogConfig);
                                queue.add(new Pair2(depChild, initPath));
                            }
                        }
                        // breadth-first walk collecting visible entries whose title matches the query
                        while (!queue.isEmpty()) {
                            Pair2 element = (Pair2) queue.poll();
                            // poll returns null only for an empty queue, which the loop condition
                            // already rules out.
                            if (element == null) {
                                break;
                            }
                            DialogConfig curSettings = (DialogConfig) element.first;
                            List curPath = (List) element.second;
                            List<DialogConfig> childrenList = curSettings.children;
                            // Only fullWidth entries are explored. The visited set makes an entry
                            // reached through two parents count once, and SettingGroup entries are
                            // neither matched nor descended into.
                            if (curSettings.fullWidth && visited.add(curSettings) && !(curSettings instanceof SettingGroup)) {
                                if (DialogRenderer.isVisible(activityHolder, curSettings)) {
                                    Collection<DialogConfig> childCollection = childrenList;
                                    // Children are queued only when the entry has some and does
                                    // not show its own title bar. Each child's path is the current
                                    // path plus the current entry.
                                    if (childCollection != null && !childCollection.isEmpty() && !curSettings.showTitleBar) {
                                        for (DialogConfig child : childrenList) {
                                            ArrayList updatedPath = CollectionUtils.withElement((Collection) curPath, curSettings);
                                            queue.add(new Pair2(child, updatedPath));
                                        }
                                    }
                                    Function1 titleProvider = curSettings.title;
                                    if (titleProvider != null) {
                                        String rawTitle = (String) titleProvider.invoke(activityHolder);
                                        if (rawTitle != null) {
                                            String trimmedTitle = StringUtils2.trimOrNull(rawTitle);
                                            // Case-insensitive substring match: the query "wifi"
                                            // matches the title "WiFi settings" but not
                                            // "Wireless".
                                            if (trimmedTitle != null && StringUtils.contains(trimmedTitle, strOrNull, true)) {
                                                // Each match is rebuilt with all its fields copied
                                                // except the fourth constructor argument. That
                                                // argument becomes a JsonFieldHandler built from the
                                                // entry, the holder and the path used to reach it.
                                                DialogConfig copiedSetting = new DialogConfig(curSettings.enabled, curSettings.title, curSettings.subtitle, new JsonFieldHandler(curSettings, activityHolder, curPath, 3), curSettings.icon, curSettings.colorScheme, curSettings.layoutParams, curSettings.position, curSettings.extras, curSettings.requiredPermissions, curSettings.optionalPermissions, curSettings.cancellable, curSettings.children, curSettings.onShow, curSettings.onDismiss, curSettings.dismissible, curSettings.onCancel, curSettings.showTitleBar, curSettings.showCloseButton, curSettings.animated, curSettings.fullWidth, curSettings.gravity, curSettings.wrapContent);
                                                validSettings.add(copiedSetting);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (validSettings.isEmpty()) {
                            UiHelper uiHelper = UiHelper.instance;
                            Activity activ = activityHolder.activity;
                            Context contextRes = App.appContext;
                            UiHelper.showMessageNoDuration(uiHelper, activ, contextRes.getString(R.string.error_search_nothing_found));
                            Logger5 mainHandler = Clock.mainHandler;
                            // The delay comes from CutoutModeReader.randomDelay. A value at or
                            // below zero posts the reopen at once; a positive value delays it by
                            // that many milliseconds.
                            long delayRange = (long) CutoutModeReader.randomDelay(1, 1000.0d);
                            Runnable delayedAction = new SearchActionRunnable(activityHolder, dialogConfig);
                            if (delayRange <= 0) {
                                ((Handler) Clock.mainHandler.getValue()).post(delayedAction);
                            } else {
                                ((Handler) Clock.mainHandler.getValue()).postDelayed(delayedAction, delayRange);
                            }
                        } else {
                            Function1 titleProvider = new OptionLabelProvider2(29);
                            Function1 descriptionLambda = new TextLabel(strOrNull, 1);
                            // The result dialog lists the copied matches as its children, shows
                            // the query through a TextLabel, and opens over dialogConfig.
                            new DialogConfig(titleProvider, null, descriptionLambda, null, null, null, null, null, null, null, null, validSettings, null, null, null, 16769013).show(activityHolder.activity, dialogConfig);
                        }
                    } else {
                        Logger5 mainHandler = Clock.mainHandler;
                        // The delay is fixed at -1, so the DelayedShow is always posted at once,
                        // never delayed.
                        long standardDelay = Integer.valueOf(-1).longValue();
                        Runnable listener = new DelayedShow(activityHolder, dialogConfig);
                        if (standardDelay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(listener);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(listener, standardDelay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ArrayList drmPatternList = (ArrayList) target;
                    JsonReader jsonReader3 = (JsonReader) payload;
                    // Collects every "kid" string of the object into drmPatternList, keeping
                    // duplicates and order, and skips every other value.
                    if (ObjectUtils.isEqual((String) arg, "kid")) {
                        drmPatternList.add(jsonReader3.nextString());
                    } else {
                        jsonReader3.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    androidx.fragment.app.Fragment vodFragment = (VodLibraryFragment) target;
                    Function0 callback = (Function0) payload;
                    ActivityHolder actHolder = (ActivityHolder) arg;
                    // The callback runs only while the fragment is added and still has a view, so
                    // a call that arrives after the view is gone does nothing.
                    if (vodFragment.isAdded() && vodFragment.getView() != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Mapping step that feeds a SynchronizedArrayList. Null results are dropped,
                    // interruption drops the item, and any other exception is logged through
                    // Clock.logError rather than escaping invoke.
                    Function1 mapper = (Function1) target;
                    SynchronizedArrayList resultList = (SynchronizedArrayList) payload;
                    try {
                        // the mapper may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Object mapped = mapper.invoke(arg);
                        if (mapped != null) {
                            resultList.add(mapped);
                        }
                    } catch (InterruptedException ie) {
                        // interrupted work is dropped silently
                    } catch (Exception exc) {
                        Logger5 taskHandler = Clock.mainHandler;
                        Clock.logError(exc, null);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    Function1 onResult = (Function1) target;
                    RequestSender requestSender = (RequestSender) payload;
                    StatusMessage statusResult = (StatusMessage) arg;
                    // A failed status does nothing. On success the message becomes a string map
                    // and a string list. The list is scheduled for a DelayedRequest after 1 to 5
                    // seconds, and the map goes to onResult when onResult is not null.
                    if (statusResult.success) {
                        String responseMsg = statusResult.message;
                        Pair2 pair;
                        if (responseMsg != null && !StringUtils.isBlank(responseMsg)) {
                            HashMap resultMap = new HashMap<>();
                            ArrayList mappedList = new ArrayList<>();
                            // The message must have odd length: one leading character, then two
                            // characters per byte. A 9-character message gives 4 bytes, while an
                            // even length throws NullPointerException.
                            if (responseMsg.length() % 2 != 1) {
                                throw new NullPointerException();
                            }
                            // the first character is a base-32 version digit; the rest is decoded two characters per byte
                            String hiAppend = Strings.take(1, responseMsg);
                            Preconditions2.checkRadix(32);
                            // The parsed value is not kept, but a first character that is not a
                            // base-32 digit throws NumberFormatException here.
                            Integer.parseInt(hiAppend, 32);
                            CharSequence seq = Strings.drop(1, responseMsg);
                            Function1 splitBy2 = new ChunkDecoder(3);
                            PrivacyUrlUtil.checkSizeAndStep(2, 2);
                            int charLen = seq.length();
                            int byteSize = charLen / 2;
                            // After the odd total length has passed the check, the remainder is
                            // even, so hexSize is 0 and the list is sized exactly to one entry per
                            // byte.
                            int hexSize = charLen % 2 == 0 ? 0 : 1;
                            ArrayList chunkList = new ArrayList<>(byteSize + hexSize);
                            // Chunks are taken two characters at a time. nextOffset is clamped to
                            // charLen so that a short final chunk would still reach ChunkDecoder.
                            for (int offset = 0; offset >= 0 && offset < charLen; offset += 2) {
                                int nextOffset = offset + 2;
                                if (nextOffset < 0 || nextOffset > charLen) {
                                    nextOffset = charLen;
                                }
                                chunkList.add(splitBy2.invoke(seq.subSequence(offset, nextOffset)));
                            }
                            byte[] rawBytes = CollectionUtils.toByteArray(chunkList);
                            // The bytes are reversed before unmasking, so mask position 0 applies
                            // to what was the last decoded byte.
                            ArrayUtils.reverse(rawBytes);
                            // unmask with a repeating 8-byte XOR pattern, then gunzip
                            int index = 0;
                            for (byte curByte : rawBytes) {
                                int nextIndex = index + 1;
                                int unsigned = curByte & 0xff;
                                int keyByte;
                                // The mask position is the index modulo 8, so bytes 0, 8 and 16
                                // share an entry, and byte 9 uses the same entry as byte 1.
                                switch (index % 8) {
                                    case 0:
                                        keyByte = -54;
                                        break;
                                    case 1:
                                        keyByte = -2;
                                        break;
                                    case 2:
                                        keyByte = -66;
                                        break;
                                    case 3:
                                        keyByte = -17;
                                        break;
                                    case 4:
                                        keyByte = 105;
                                        break;
                                    case 5:
                                        keyByte = 72;
                                        break;
                                    case 6:
                                        keyByte = 20;
                                        break;
                                    default:
                                        keyByte = 54;
                                        break;
                                }
                                // The XOR is applied to the unsigned value and narrowed back to a
                                // byte, so all 8 bits are kept and applying the same mask twice
                                // restores the input.
                                rawBytes[index] = (byte) (unsigned ^ keyByte);
                                index = nextIndex;
                            }
                            // The unmasked bytes must form a gzip stream; any other data makes the
                            // GZIPInputStream constructor or the read below throw.
                            ByteArrayInputStream rawStream = new ByteArrayInputStream(rawBytes);
                            GZIPInputStream gzipStream = new GZIPInputStream(rawStream);
                            byte[] okIfRun;
                            try {
                                okIfRun = Preconditions2.readAllBytes(gzipStream);
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(gzipStream, t);
                                }
                            }
                            gzipStream.close();
                            // The inflated bytes are reversed once more before they are read as
                            // packed values.
                            ArrayUtils.reverse(okIfRun);
                            ByteReader msgUnpacker = ByteReader.of(okIfRun);
                            try {
                                // The expected layout is an array header followed by that many
                                // strings for the list, then a map header followed by key and
                                // value strings. A repeated key keeps its later value.
                                int arraySize = msgUnpacker.readArraySize();
                                for (int i = 0; i < arraySize; i++) {
                                    mappedList.add(msgUnpacker.readString());
                                }
                                int mapSize = msgUnpacker.readMapSize();
                                for (int i = 0; i < mapSize; i++) {
                                    resultMap.put(msgUnpacker.readString(), msgUnpacker.readString());
                                }
                            } catch (Throwable err) {
                                try {
                                    throw err;
                                } finally {
                                    CloseableKt.closeFinally(msgUnpacker, err);
                                }
                            }
                            msgUnpacker.close();
                            pair = new Pair2(resultMap, mappedList);
                        } else {
                            // A blank message gives an empty map and an empty list, and the
                            // scheduling below still takes place.
                            EmptyMaps emptyMaps = EmptyMaps.INSTANCE;
                            EmptyList emptyList = EmptyList.INSTANCE;
                            pair = new Pair2(emptyMaps, emptyList);
                        }
                        Map successMap = (Map) pair.first;
                        List successList = (List) pair.second;
                        Logger5 schedulerHandler = Clock.mainHandler;
                        // Scheduling happens before onResult is called, and it happens whether or
                        // not onResult is null.
                        Clock.schedule(StringUtils2.range(StringUtils2.seconds(1), StringUtils2.seconds(5)), new DelayedRequest(successList, requestSender));
                        if (onResult != null) {
                            onResult.invoke(successMap);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    PlaybackTimerTask task = (PlaybackTimerTask) target;
                    ChannelGroup channelGroup = (ChannelGroup) payload;
                    Channel2 channel2Dup = (Channel2) arg;
                    PlayerActivity player = task.activity;
                    // The breadcrumb label is the explicit group's name, else the channel's own
                    // group's name, else null. Bread pairs that label with the channel name for
                    // the playback start.
                    String categoryStr = null;
                    if (channelGroup != null) {
                        categoryStr = channelGroup.name;
                    } else {
                        ChannelGroup defaultGroup = channel2Dup.group;
                        if (defaultGroup != null) {
                            categoryStr = defaultGroup.name;
                        }
                    }
                    PlayerActivity.startStreamWithDefaults(player, 0, null, channel2Dup, new Bread(categoryStr, channel2Dup.name), 0, 0L, false, 112);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ArrayList prohibitList = (ArrayList) target;
                    ArrayList suffixList = (ArrayList) payload;
                    Channel2 channel2Dup2 = (Channel2) arg;
                    // The filter applies only when the channel name contains a space; a name without
                    // a space always passes. Returning false excludes the channel.
                    if (StringUtils.containsChar(channel2Dup2.name, ' ')) {
                        String pattern = channel2Dup2.name;
                        if (pattern.length() != 0) {
                            // Lowercasing with Locale.ROOT keeps case folding independent of the
                            // device language; under a Turkish locale, for example, 'I' would not
                            // become 'i'.
                            pattern = pattern.toLowerCase(Locale.ROOT);
                        }
                        // A name is rejected if it starts with any entry of prohibitList or ends
                        // with any entry of suffixList; the prefixes are simply checked first.
                        for (Object filterItem : prohibitList) {
                            if (StringAffixes.startsWith(pattern, (String) filterItem, false)) {
                                return false;
                            }
                        }
                        for (Object loopItem : suffixList) {
                            if (StringAffixes.endsWith(pattern, (String) loopItem, false)) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                case 12: {
                    RequestState requestState = (RequestState) target;
                    String finalUrl = (String) payload;
                    String urlItem = (String) arg;
                    HashMap localMap = requestState.headers;
                    localMap.put(M3uTag.KEY_PATH, Errors.newBuilderWith(StringUtils.trim(StringUtils.substringBeforeLast('/', finalUrl, finalUrl)).toString()).append(XorStringDecoderB2.decode(0)).toString());
                    localMap.put(M3uTag.KEY_NAME, StringUtils.trim(StringUtils.substringAfterLast('/', finalUrl, finalUrl)).toString());
                    return Unit.INSTANCE;
                }
                case 13: {
                    Activity activity = (Activity) target;
                    ProvidersDialog binder = (ProvidersDialog) payload;
                    ServiceBinder3 serviceKey = (ServiceBinder3) arg;
                    Logger5 clockHandler = Clock.mainHandler;
                    // Hands the service key, activity and dialog to Clock.post inside an
                    // ActionTask4 and returns Unit at once.
                    Clock.post(new ActionTask4(serviceKey, activity, binder, 9));
                    return Unit.INSTANCE;
                }
                case 14: {
                    Activity activity = (Activity) target;
                    Function1 callback = (Function1) payload;
                    String content = (String) arg;
                    Logger5 mainHandler = Clock.mainHandler;
                    // Fixed at 300, so postDelayed is always used and the text arrives after 300
                    // ms.
                    long deferredMs = Integer.valueOf(300).longValue();
                    WeakReference activityRef = null;
                    // The activity is held only through a WeakReference, so the pending post does
                    // not keep it alive. A null activity gives a null reference to
                    // DelayedTextCallback.
                    if (activity != null) {
                        activityRef = new WeakReference<>(activity);
                    }
                    DelayedTextCallback delayCall = new DelayedTextCallback(activityRef, callback, content);
                    if (deferredMs <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(delayCall);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(delayCall, deferredMs);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    View targetView = (View) target;
                    View targetChild = (View) payload;
                    PendingAlignment pendingAlignment = (PendingAlignment) arg;
                    // Match test: the alignment's view must be targetView itself (identity), while
                    // the child view is compared with ObjectUtils.isEqual.
                    return pendingAlignment.view == targetView && ObjectUtils.isEqual(pendingAlignment.childView, targetChild);
                }
                case 16: {
                    SearchPanel panel = (SearchPanel) target;
                    SearchController controller = (SearchController) payload;
                    // Left asks the controller's onFocusLeft and gives false when there is none.
                    // Up tries the filters first and falls back to focusing the query field. Every
                    // other direction reports not handled.
                    switch (((Number) arg).intValue()) {
                        case 17: {
                            Function0 ref = controller.onFocusLeft;
                            return ref != null && (Boolean) ref.invoke();
                        }
                        case 33:
                            return panel.focusFilters() || panel.queryField.requestFocus();
                        default:
                            return false;
                    }
                }
                case 17: {
                    String domain = (String) target;
                    HashMap cookieMap = (HashMap) payload;
                    HttpCookie cookieObj = (HttpCookie) ((CookieEntry) arg).cookie;
                    // Kept only if the cookie is not expired and either has no domain or the
                    // given domain is that domain or a subdomain of it. Later cookies with the
                    // same name overwrite earlier ones.
                    if (!cookieObj.hasExpired() && (cookieObj.getDomain() == null || cookieDomainMatches(domain, cookieObj.getDomain()))) {
                        // The result map is keyed by cookie name, so two unexpired matching
                        // cookies with the same name leave the value of whichever came last.
                        cookieMap.put(cookieObj.getName(), cookieObj.getValue());
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    JsonReader parserReader = (JsonReader) target;
                    kotlin.jvm.functions.Function2 w2 = (kotlin.jvm.functions.Function2) payload;
                    String fieldKey = (String) arg;
                    Logger5 logger = Clock.provider;
                    // Each field's value goes on as text (the value reader named here, ActionHandler 27, is
                    // lost; JsonParser.readValue reads any value as text).
                    w2.invoke(fieldKey, JsonParser.readValue(parserReader));
                    return Unit.INSTANCE;
                }
                case 19: {
                    TextInputDialog dialog = (TextInputDialog) target;
                    Activity activity1 = (Activity) payload;
                    List stringList = (List) arg;
                    // With no suggestions nothing happens. One suggestion fills the entry field
                    // and moves focus to the apply button. Several open a picker where each item
                    // carries a TaskDispatcher4 holding its string.
                    if (!stringList.isEmpty()) {
                        if (stringList.size() == 1) {
                            TextView entryField = dialog.entryField;
                            entryField.setText((CharSequence) CollectionUtils.firstOf(stringList));
                            View applyButton = dialog.applyButton;
                            applyButton.requestFocus();
                        } else {
                            DialogBuilder builder = new DialogBuilder(14, null, null, false);
                            for (String str : (List<String>) stringList) {
                                DialogBuilder.addItem(builder, str, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher4(dialog, str, 24), 524286);
                            }
                            builder.show(activity1);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    Holder2 holder = (Holder2) target;
                    Channel2 channel2_2 = (Channel2) arg;
                    Logger5 schedHandler = Clock.mainHandler;
                    ListWDesc refList = holder.list;
                    // Fixed at -1, so the Holder2.Updater is always posted at once. The list is
                    // held weakly and is null when the holder has none.
                    long outMillis = Integer.valueOf(-1).longValue();
                    WeakReference containerRef = null;
                    if (refList != null) {
                        containerRef = new WeakReference<>(refList);
                    }
                    Runnable postRunnable = new Holder2.Updater(containerRef, holder, payload);
                    if (outMillis <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(postRunnable);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(postRunnable, outMillis);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    SortableCatalogScreen.CatalogViews catalogViews = (SortableCatalogScreen.CatalogViews) target;
                    View listContainer = catalogViews.chipView;
                    SortableCatalogScreen catalogScreen = (SortableCatalogScreen) payload;
                    int keyCode = ((Number) arg).intValue();
                    // focus directions: 17 left, 33 up, 66 right, 130 down
                    Integer elseKey = 17;
                    boolean isTouch = catalogViews.narrowLayout;
                    View textView = catalogViews.backButton;
                    // Narrow layouts move forward with down (130), wide ones with right (66), and
                    // left (17) is always the reverse key. So in a wide layout, 130 matches no
                    // branch and only the TRUE result remains.
                    Pair2 keyPair = isTouch ? new Pair2(130, elseKey) : new Pair2(66, elseKey);
                    int forwardKey = ((Number) keyPair.first).intValue();
                    int reverseKey = ((Number) keyPair.second).intValue();
                    if (keyCode == forwardKey) {
                        // Forward focuses the chip view only in a narrow layout, when it is
                        // visible (0 is View.VISIBLE), not placed in the header view, and accepts
                        // focus. Otherwise the tiles take focus.
                        if (!isTouch || listContainer.getVisibility() != 0 || listContainer.getParent() == catalogViews.headerView || !listContainer.requestFocus()) {
                            catalogViews.focusTiles();
                        }
                    } else if (keyCode == reverseKey) {
                        StreamUtils.refreshMainPanel(catalogScreen);
                    } else if (keyCode == 33) {
                        // Up in a wide layout without a search host focuses the back button if it
                        // is visible. Otherwise it closes the outer screen's stream host, or
                        // focuses the header when no host exists.
                        if (!catalogViews.hasSearchHost && !isTouch) {
                            if (textView.getVisibility() == 0) {
                                textView.requestFocus();
                            }
                        } else {
                            SortableCatalogScreen outerScreen = catalogViews.outer();
                            List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                            StreamHost relation = StreamUtils.getHostAs(outerScreen);
                            if (relation != null) {
                                relation.close();
                            } else {
                                catalogViews.focusHeader();
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                case 22: {
                    IdentityHashMap nodeMap = (IdentityHashMap) target;
                    TreeIndex extractor = (TreeIndex) payload;
                    // Resolves a node to a cache entry. Unknown nodes give null; filled entries
                    // try the lookup by the node's key name first, then fall back to the entry's
                    // own key.
                    TreeIndexEntry entryObj = (TreeIndexEntry) nodeMap.get((ChapterNode) arg);
                    Object result = null;
                    if (entryObj != null) {
                        if (entryObj.filled) {
                            String posterName = entryObj.node.key;
                            if (posterName != null) {
                                result = CacheManager.INSTANCE.getEntryByName(posterName);
                            }
                        }
                        if (result == null) {
                            result = CacheManager.INSTANCE.getEntry(entryObj.key);
                        }
                    }
                    return result;
                }
                case 23: {
                    ChapterNode chapterNode = (ChapterNode) target;
                    JsonReader reader2 = (JsonReader) payload;
                    String keyName = (String) arg;
                    // Per-key handler for one catalog menu node. Keys such as stream_url,
                    // playlist_url and search_on each set kind, so when several appear, the last
                    // one in the object decides the node's kind.
                    switch (keyName) {
                        case "submenu": {
                            Logger5 logger = Clock.provider;
                            try {
                                reader2.peek();
                            } catch (EOFException eof) {
                                Logger5 mainHandler = Clock.mainHandler;
                                break;
                            }
                            reader2.beginArray();
                            while (reader2.hasNext()) {
                                // Each element of the submenu array becomes a child with this node
                                // as parent and kind DeferredGroup. Its fields are filled by a
                                // ParsingFunction, and children are appended in array order.
                                ChapterNode childNode = new ChapterNode(chapterNode, EntryKind.DeferredGroup);
                                Logger5 innerLogger = Clock.provider;
                                JsonParser.forEachObject(reader2, new ParsingFunction(childNode, reader2, keyName, 7));
                                chapterNode.getChildren().add(childNode);
                            }
                            reader2.endArray();
                            break;
                        }
                        case "description":
                            chapterNode.metadata.description = AppUtils.htmlToPlainText(reader2.nextString());
                            break;
                        case "stream_url":
                            chapterNode.kind = EntryKind.Show;
                            chapterNode.source = reader2.nextString();
                            break;
                        case "logo_30x30":
                            chapterNode.metadata.posterUrl = reader2.nextString();
                            break;
                        case "title": {
                            // The title is turned into plain text, split into lines, and each line
                            // is trimmed, with blank lines dropped. The rest is joined with single
                            // spaces, so "Foo\n  Bar \n\n" becomes "Foo Bar".
                            Iterable resultList = (Iterable) StringUtils.split(AppUtils.htmlToPlainText(reader2.nextString()), new String[]{"\n"}, 0, 6);
                            ArrayList retList = new ArrayList<>();
                            for (String s1 : (Iterable<String>) resultList) {
                                String trimmed = StringUtils2.trimOrNull(s1);
                                if (trimmed != null) {
                                    retList.add(trimmed);
                                }
                            }
                            chapterNode.setName(CollectionUtils.joinToString(retList, " ", null, null, null, 62));
                            break;
                        }
                        case "playlist_url": {
                            String genre = reader2.nextString();
                            // The literal value "submenu" marks the node as a Group instead of
                            // giving it a playlist URL.
                            if (ObjectUtils.isEqual(genre, "submenu")) {
                                chapterNode.kind = EntryKind.Group;
                                break;
                            }
                            chapterNode.playlistUrl = genre;
                            break;
                        }
                        case "details":
                            // Only object-valued details are parsed, by an ActionTask; any other
                            // value is skipped to keep the reader aligned.
                            if (reader2.peek() == JsonToken.BEGIN_OBJECT) {
                                Logger5 logger = Clock.provider;
                                JsonParser.forEachObject(reader2, new ActionTask(reader2, chapterNode, keyName, 13));
                                break;
                            }
                            reader2.skipValue();
                            break;
                        case "search_on":
                            // The value is read and discarded; the presence of search_on alone
                            // makes the node a SearchGroup.
                            reader2.nextString();
                            chapterNode.kind = EntryKind.SearchGroup;
                            break;
                        default:
                            reader2.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    HashMap nameMap = (HashMap) target;
                    PriorityLevels priorityElem = (PriorityLevels) payload;
                    Map.Entry mapEntry = (Map.Entry) arg;
                    Object keyObj = mapEntry.getKey();
                    String mapName = (String) nameMap.get(mapEntry.getKey());
                    // The display name comes from nameMap, falling back to the key itself. The
                    // score is logRatioScore of the default level and the key's level (0 when
                    // absent), multiplied by the entry's numeric value.
                    String clippedName = mapName == null ? (String) mapEntry.getKey() : mapName;
                    float prioVal = ((Number) mapEntry.getValue()).floatValue();
                    byte lengthLimit = RecommendationRanker.DEFAULT_LEVEL;
                    int priorityLevel = priorityElem.defaultLevel;
                    Integer safeLevel = (Integer) priorityElem.levels.get(mapEntry.getKey());
                    float outVal = RecommendationRanker.logRatioScore(priorityLevel, safeLevel != null ? safeLevel.intValue() : 0) * prioVal;
                    return new SortableItem(keyObj, clippedName, outVal);
                }
                case 25: {
                    ArrayList treeNodes = (ArrayList) target;
                    StringBuilder sb = (StringBuilder) payload;
                    MessagePacker packer = (MessagePacker) arg;
                    // Writes the node list in this order: header bytes 2 and 7, the count, then
                    // for each node its reference index, key, shared-prefix length and node data.
                    // A reader has to consume the fields in exactly this order.
                    packer.packByte((byte) 2);
                    packer.packByte((byte) 7);
                    packer.packInt(treeNodes.size());
                    for (Pair2 pair : (ArrayList<Pair2>) treeNodes) {
                        int nodePair = ((Number) pair.first).intValue();
                        ChapterNode nodePoint = (ChapterNode) pair.second;
                        packer.packInt(nodePair);
                        packer.packString(nodePoint.key);
                        int pairTwo;
                        // A negative index marks a node without a reference and is written with
                        // prefix length 0. A non-negative index must point into treeNodes, or get
                        // throws IndexOutOfBoundsException.
                        if (nodePair >= 0) {
                            pairTwo = CatalogNodeCodec.commonPrefixLength(nodePoint, (ChapterNode) ((Pair2) treeNodes.get(nodePair)).second);
                        } else {
                            pairTwo = 0;
                        }
                        packer.packInt(pairTwo);
                        // The same StringBuilder is shared across all nodes written by this call.
                        CatalogNodeCodec.writeNode(packer, nodePoint, sb, pairTwo);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    View configView = (View) target;
                    Function0 onReady = (Function0) payload;
                    Configuration confObj = (Configuration) arg;
                    // Registers an OnceLayoutListener with the view and onReady, then requests
                    // layout so that a global layout pass follows the configuration change.
                    configView.getViewTreeObserver().addOnGlobalLayoutListener(new OnceLayoutListener(configView, onReady));
                    configView.requestLayout();
                    return Unit.INSTANCE;
                }
                case 27:
                    return readMovieField(arg);
                default: {
                    JsonReader reader4 = (JsonReader) target;
                    AccountHolder holderState = (AccountHolder) payload;
                    String srcKey = (String) arg;
                    // Account response handler: user_info and server_info objects are each parsed
                    // into holderState by their own field handler, and every other key is skipped.
                    if (ObjectUtils.isEqual(srcKey, "user_info")) {
                        Logger5 logger = Clock.provider;
                        JsonParser.forEachObject(reader4, new ActionTask(holderState, reader4, srcKey, 15));
                    } else if (ObjectUtils.isEqual(srcKey, "server_info")) {
                        Logger5 logger = Clock.provider;
                        JsonParser.forEachObject(reader4, new CallbackTask3(holderState, reader4, srcKey, 19));
                    } else {
                        Logger5 mainHandler = Clock.mainHandler;
                        reader4.skipValue();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable from any branch, checked ones included, is passed on unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // True if host equals the cookie domain or ends with "." plus it, ignoring case and a leading dot.
    private static boolean cookieDomainMatches(String host, String cookieDomain) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = cookieDomain.toLowerCase(Locale.ROOT);
        // A leading dot is ignored. With host "tv.example.com", both ".example.com" and
        // "example.com" match.
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        // The dot before the domain is required, so "myexample.com" does not match the cookie
        // domain "example.com".
        return h.equals(d) || h.endsWith("." + d);
    }

    // Rethrows checked exceptions (such as IOException from JsonReader) unchanged and unwrapped.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked, so any Throwable is thrown as is. The
        // method never returns; its return type only lets the caller write throw.
        throw (T) thrown;
    }
}
