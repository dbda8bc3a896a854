/*
 * Runs one of sixteen callbacks chosen by type, each over two captured values, object and
 * argument, whose roles change per case. The cases rename a stored entry, summarise a selection's
 * check state, work out a since-time, fill models from JSON fields, write payload parts, or open
 * mail and dialogs. In the JSON cases obj is a field name and the reader is left at that field's
 * value. Each such case reads or skips exactly that value, so the next name lines up. Checked
 * exceptions from any case leave through rethrow unwrapped.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import androidx.recyclerview.widget.RecyclerView;

public final class SwitchFunctionAlt implements Function1 {
    // Runs the handler selected by type on the given value.
    @Override
    public final Object invoke(Object obj) {
        // Every throwable a case raises, such as an IOException from JsonReader, is caught here
        // and passed on unwrapped by rethrow, since invoke cannot declare checked exceptions.
        try {
            switch (this.type) {
                // Type 0: obj is the new name, trimmed before the rename. The optional callback in
                // argument runs only after the rename returns.
                case 0: {
                    StoreEntry storeEntry = (StoreEntry) this.object;
                    Function0 callback = (Function0) this.argument;
                    String str = (String) obj;
                    EntryRegistry.entries.rename(storeEntry, StringUtils.trim(str).toString());
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Type 1: summarises a group header from its items. object is the item list, and
                // argument's selectedFilter says whether one item is selected.
                case 1: {
                    ArrayList list = (ArrayList) this.object;
                    SelectionModel selectionModel = (SelectionModel) this.argument;
                    SheetItem item = (SheetItem) obj;
                    Function1 selectedFilter = selectionModel.selectedFilter;
                    int selectedCount;
                    if (list.isEmpty()) {
                        selectedCount = 0;
                    } else {
                        int size = list.size();
                        selectedCount = 0;
                        int index = 0;
                        while (index < size) {
                            Object element = list.get(index);
                            index++;
                            // The ++selectedCount < 0 test fires only if the count wraps past
                            // Integer.MAX_VALUE, which then throws instead of giving a negative
                            // count.
                            if ((Boolean) selectedFilter.invoke(element) && ++selectedCount < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // An empty list gives 0 == 0 and so shows checked. Otherwise 5 of 5 checks, 0
                    // of 5 unchecks, and 3 of 5 takes the part-checked state below.
                    if (selectedCount == list.size()) {
                        item.setCheckState(true);
                    } else if (selectedCount == 0) {
                        item.setCheckState(false);
                    } else {
                        // The part-checked box: the third check icon the list tints on its own.
                        item.hasCheckState = true;
                        item.checkState = UiHelper.fallbackCode;
                    }
                    // The description joins the selected count and the total with " / ", here from
                    // 3 and 5.
                    item.description = FormatUtils.joinCounts(selectedCount, list.size(), " / ");
                    return Unit.INSTANCE;
                }
                // Type 2: gives the time in ms from which data for key is wanted. A missing entry
                // adds one to the miss count in object and goes back seven days (604800000 ms)
                // from the clock-corrected now.
                case 2: {
                    IntHolder missCount = (IntHolder) this.object;
                    Long maxAge = (Long) this.argument;
                    String key = (String) obj;
                    StoreEntry storeEntry = EntryRegistry.find(EntryRegistry.entries, key);
                    Long result;
                    if (storeEntry == null) {
                        missCount.value++;
                        result = System.currentTimeMillis() + Clock.offset - 604800000L;
                    } else {
                        long since;
                        if (maxAge == null) {
                            since = storeEntry.getTimestamp();
                        } else {
                            // With a maxAge, the since-time is held no earlier than now minus
                            // maxAge. A timestamp of 1000, a now of 50000 and a maxAge of 10000
                            // give max(1000, 40000) = 40000.
                            long timestamp = storeEntry.getTimestamp();
                            since = Math.max(timestamp, System.currentTimeMillis() + Clock.offset - maxAge.longValue());
                        }
                        // Six hours (21600000 ms) are taken off, so the result always lies six
                        // hours before the since-time chosen above.
                        result = since - 21600000L;
                    }
                    return result;
                }
                // Type 3: adds the string value of the one field named by the table text to
                // object's list. Any other field's value is skipped.
                case 3: {
                    ArrayList list = (ArrayList) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    if (ObjectUtils.areEqual((String) obj, StringDecoder1.decode(2))) {
                        list.add(jsonReader.nextString());
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Type 4: keeps each field of a flat object in the map. Booleans stay Boolean,
                // numbers become Long, and any other token is read as a string. A repeated name
                // keeps its last value.
                case 4: {
                    Map map = (LinkedHashMap) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    String str = (String) obj;
                    JsonToken token = jsonReader.peek();
                    Object value;
                    if (token == JsonToken.BOOLEAN) {
                        value = Boolean.valueOf(jsonReader.nextBoolean());
                    } else if (token == JsonToken.NUMBER) {
                        value = Long.valueOf(jsonReader.nextLong());
                    } else {
                        value = jsonReader.nextString();
                    }
                    map.put(str, value);
                    return Unit.INSTANCE;
                }
                // Type 5: fills a programme entry. Title, description and sub_title arrive
                // Base64-encoded and are decoded with DEFAULT flags and TextCharsets.DEFAULT, then
                // normalised; a null result is stored as an empty string.
                case 5: {
                    ProgramEntry programEntry = (ProgramEntry) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    String str = (String) obj;
                    String empty = "";
                    switch (str) {
                        case "description": {
                            byte[] decoded = Base64.decode(jsonReader.nextString(), 0);
                            String text = StringUtils2.normalize(new String(decoded, TextCharsets.DEFAULT));
                            programEntry.description = text != null ? text : empty;
                            break;
                        }
                        case "stream_id":
                            programEntry.streamId = jsonReader.nextString();
                            break;
                        case "sub_title": {
                            byte[] decoded = Base64.decode(jsonReader.nextString(), 0);
                            String text = StringUtils2.normalize(new String(decoded, TextCharsets.DEFAULT));
                            programEntry.subTitle = text != null ? text : empty;
                            break;
                        }
                        case "end":
                            // start and end come in seconds. Multiplying by 1000L works in long,
                            // so 90 becomes 90000 ms and large second counts cannot overflow int
                            // arithmetic.
                            programEntry.end = jsonReader.nextInt() * 1000L;
                            break;
                        case "start":
                            programEntry.start = jsonReader.nextInt() * 1000L;
                            break;
                        case "title": {
                            byte[] decoded = Base64.decode(jsonReader.nextString(), 0);
                            String text = StringUtils2.normalize(new String(decoded, TextCharsets.DEFAULT));
                            programEntry.title = text != null ? text : empty;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                // Type 6: adds the invert-selection row to the option list in obj. Choosing that
                // row runs IndexedAction kind 7 with the same owner and model.
                case 6: {
                    SelectionOwner selectionOwner = (SelectionOwner) this.object;
                    SelectionModel selectionModel = (SelectionModel) this.argument;
                    DialogBuilder optionList = (DialogBuilder) obj;
                    DialogBuilder.addItem(optionList, App.appContext.getString(R.string.invert_selection), null, null, false, false,
                            (IntResult) new IndexedFactory(79).invoke(), null, null, null, null, null, false, null, null, false, null, null, null,
                            new IndexedAction(selectionOwner, selectionModel, 7), 491486);
                    return Unit.INSTANCE;
                }
                // Type 7: stores an edited value under key in the panel's config, then refreshes
                // the panel. Whatever normalize returns is stored, null included.
                case 7: {
                    EditorPanel editorPanel = (EditorPanel) this.object;
                    String key = (String) this.argument;
                    String value = StringUtils2.normalize((String) obj);
                    ConfigStore.Entry config = editorPanel.config;
                    if (value == null) {
                        config.values.put(key, null);
                    } else {
                        config.values.put(key, value);
                    }
                    EditorPanel.select(null);
                    editorPanel.refresh();
                    return Unit.INSTANCE;
                }
                // Type 8: only the field named by the table text is descended into. It is read as
                // a nested object by IndexedJsonHandler kind 10 into resultHolder, and other
                // values are skipped.
                case 8: {
                    JsonReader jsonReader = (JsonReader) this.object;
                    ResultHolder resultHolder = (ResultHolder) this.argument;
                    if (ObjectUtils.areEqual((String) obj, StringDecoder2.decode(3))) {
                        JsonParser.readObject(jsonReader, new IndexedJsonHandler(jsonReader, resultHolder, 10));
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    RecordSet.Entry entry = (RecordSet.Entry) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    String str = (String) obj;
                    // The switch on hashCode only narrows the name; equals against the table text
                    // decides. A name with a matching hash but different text is skipped like any
                    // unknown field.
                    int hashCode = str.hashCode();
                    if (hashCode != 3355) {
                        if (hashCode != 1721951965) {
                            if (hashCode == 1721952375 && str.equals(StringDecoder3.decodeString(3))) {
                                entry.tertiary = jsonReader.nextString();
                            } else {
                                jsonReader.skipValue();
                            }
                        } else if (str.equals(StringDecoder4.decode(3))) {
                            entry.secondary = jsonReader.nextString();
                        } else {
                            jsonReader.skipValue();
                        }
                    } else if (str.equals(StringDecoder5.decode(1))) {
                        entry.primary = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Type 10: posts an UpdateTask carrying argument to the main thread. Since delay
                // is -1, the post is immediate. The list view is held weakly so a queued task does
                // not keep it alive, and no list view gives a null reference.
                case 10: {
                    DpadListController controller = (DpadListController) this.object;
                    ListRow row = (ListRow) obj;
                    RecyclerView listView = controller.listView;
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = listView != null ? new WeakReference<>(listView) : null;
                    DpadListController.UpdateTask task = new DpadListController.UpdateTask(reference, controller, this.argument);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                // Type 11: opens a chooser for a mail to the support contact, with the subject
                // from object and the body from obj. Any exception while starting it is swallowed,
                // so the call still returns Unit.
                case 11: {
                    String subject = (String) this.object;
                    Activity activity = (Activity) this.argument;
                    String text = (String) obj;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{ProviderInfo.supportContact});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", text);
                    try {
                        activity.startActivity(Intent.createChooser(intent,
                                App.appContext.getString(R.string.prov_help_contact_via_email)));
                    } catch (Exception unused) {
                    }
                    return Unit.INSTANCE;
                }
                // Type 12: parses one whole JSON object from the Reader in obj with
                // IndexedReaderAction kind 5. On success the JsonReader is closed plainly; on
                // failure closeFinally closes it alongside the original throwable, which is then
                // rethrown.
                case 12: {
                    ParseResult parseResult = (ParseResult) this.object;
                    ParseOptions parseOptions = (ParseOptions) this.argument;
                    Reader reader = (Reader) obj;
                    JsonReader jsonReader = JsonParser.newJsonReader(reader);
                    try {
                        JsonParser.readObject(jsonReader, new IndexedReaderAction(parseResult, parseOptions, jsonReader, 5));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(jsonReader, th);
                        }
                    }
                    jsonReader.close();
                    return Unit.INSTANCE;
                }
                // Type 13: shows the picked dialog entry in the activity, with IndexedCallback
                // kind 26 and the host from argument.
                case 13: {
                    Activity activity = (Activity) this.object;
                    DialogHost dialogHost = (DialogHost) this.argument;
                    DialogEntry dialogEntry = (DialogEntry) obj;
                    DialogHelper.showDialog(activity, dialogEntry, null, new IndexedCallback(26), dialogHost, null, 76);
                    return Unit.INSTANCE;
                }
                // Type 14: writes the buffered bytes, then the part's head, then its tail to out.
                // The output holds them in exactly this order.
                case 14: {
                    ByteArrayOutputStream buffer = (PayloadWriter.Part.Buffer) this.object;
                    PayloadWriter.Part part = (PayloadWriter.Part) this.argument;
                    OutputStream out = (OutputStream) obj;
                    buffer.writeTo(out);
                    part.head.writeTo(out);
                    part.tail.writeTo(out);
                    return Unit.INSTANCE;
                }
                // Type 15: only direct_source is read, and it is normalised; other fields are
                // skipped.
                case 15: {
                    ApiModels.Stream stream = (ApiModels.Stream) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    if (ObjectUtils.areEqual((String) obj, "direct_source")) {
                        stream.directSource = StringUtils2.normalize(jsonReader.nextString());
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                // Any type outside 0 to 15 lands here and reads a category's category_id and
                // category_name.
                default: {
                    ApiModels.Category category = (ApiModels.Category) this.object;
                    JsonReader jsonReader = (JsonReader) this.argument;
                    String str = (String) obj;
                    if (ObjectUtils.areEqual(str, "category_id")) {
                        category.categoryId = jsonReader.nextString();
                    } else if (ObjectUtils.areEqual(str, "category_name")) {
                        category.categoryName = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked after erasure, so th is thrown as itself, not wrapped. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    /**
     * The JSON form stores the reader as argument, for the cases that read field values.
     */
    public SwitchFunctionAlt(Object obj, JsonReader jsonReader, String str, int i) {
        this.type = i;
        this.object = obj;
        this.argument = jsonReader;
    }

    public SwitchFunctionAlt(Object obj, Object obj2, int i) {
        this.type = i;
        this.object = obj;
        this.argument = obj2;
    }

    /**
     * type picks the case in invoke; object and argument change meaning with it, as each case's
     * casts show.
     */
    public final int type;
    public final Object object;
    public final Object argument;
}
