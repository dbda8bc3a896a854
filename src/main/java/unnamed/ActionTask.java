/*
 * Implements one Kotlin Function1 that bundles many unrelated callbacks, chosen by the kind code
 * given at construction. Each instance holds two captured values, first and second, and invoke
 * casts them and its argument to the types its branch expects. Several branches are JSON field
 * handlers: they are called with a field name, must read or skip that field's value on the shared
 * JsonReader, and so fill an object one field at a time. Other branches update settings, refresh
 * UI or schedule work on the main-thread handler from Clock. Throwables from any branch leave
 * invoke unchanged and undeclared.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.VodSeekBar;

public final class ActionTask implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke; codes 0 to 14 have their own cases and any other value runs
     * the account-field handler.
     */
    public final int kind;
    /**
     * The two captured values; their types depend on kind, and a mismatch fails with
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * The caller pairs the kind code with the right objects.
     */
    public ActionTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    public ActionTask(Object obj, Object obj2, String str, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixed to kind 8: the provider's params map is filled from the URL string str.
     */
    public ActionTask(String str, ParamSourceProvider sourceProvider) {
        this.kind = 8;
        this.first = sourceProvider;
        this.second = str;
    }

    /**
     * Returns Unit.INSTANCE for the action and field-handler kinds; kinds 7 and 14 return a
     * Boolean and so act as predicates.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so checked exceptions such as IOException from
        // JsonReader reach the caller through sneakyThrow.
        try {
            WeakReference weakReference = null;

            switch (this.kind) {
                // Parses a whole JSON object from the Reader, passing each field to a
                // JsonFieldHandler built with the collector and the captured string.
                case 0:
                    StreamCollector streamCollector = (StreamCollector) this.first;
                    String str = (String) this.second;
                    Reader reader = (Reader) obj;
                    JsonReader sourceReader = JsonParser.createReader(reader);
                    try {
                        JsonParser.readObject(sourceReader, new JsonFieldHandler(streamCollector, sourceReader, str));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.close(sourceReader, e);
                        }
                    }
                    // Reached only on success, so the reader is closed exactly once on either
                    // path.
                    sourceReader.close();
                    return Unit.INSTANCE;
                // Adds a user-entered EPG source and saves the whole list, then reopens the
                // sources dialog.
                case 1:
                    ArrayList arrayList = (ArrayList) this.first;
                    ActionContext activityHolder = (ActionContext) this.second;
                    String nullIfBlank = StringUtils2.nullIfBlank((String) obj);
                    // Blank input adds nothing and saves nothing, but the dialog below still
                    // reopens.
                    if (nullIfBlank != null) {
                        arrayList.add(nullIfBlank);
                        // The list is stored as one ';'-joined string, e.g. [x, y] plus z gives
                        // "x;y;z"; an empty join becomes null through nullIfBlank.
                        AnalyticsLogger.log(Settings2.logger, Settings2.USER_EPG_SOURCES, StringUtils2.nullIfBlank(CollectionUtils.join(arrayList, ";", null, null, null, 62)));
                    }
                    UserEpgSourcesKt.showUserEpgSourcesDialog(activityHolder);
                    return Unit.INSTANCE;
                // Mirrors the load context's current counter into counter2; the EpgState argument
                // is not read.
                case 2:
                    Counter2 counter2 = (Counter2) this.first;
                    LoadContext loadContext = (LoadContext) this.second;
                    EpgState epgState = (EpgState) obj;
                    // Writes only when the values differ, so an equal value is left untouched.
                    if (counter2.value != loadContext.counter.get()) {
                        counter2.value = loadContext.counter.get();
                    }
                    return Unit.INSTANCE;
                // Schedules a DelayedPost with the string argument on the main handler after 300
                // ms.
                case 3:
                    Activity activity = (Activity) this.first;
                    Callback2 callback2 = (Callback2) this.second;
                    String str2 = (String) obj;
                    Logger5 lazy21 = Clock.mainHandler;
                    long longValue = Integer.valueOf(300).longValue();
                    // The activity is held weakly so the pending post does not keep it alive; with
                    // no activity a null reference is passed.
                    if (activity != null) {
                        weakReference = new WeakReference(activity);
                    }
                    final DelayedPost delayedPost = new DelayedPost(weakReference, callback2, str2);
                    // With the constant 300 ms the postDelayed branch is the one taken.
                    if (longValue <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(delayedPost);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(delayedPost, longValue);
                    }
                    return Unit.INSTANCE;
                // Loads one EPG source through the loader while this thread's priority is raised.
                case 4:
                    EpgLoader epgLoader = (EpgLoader) this.first;
                    EpgManager epgManager = (EpgManager) this.second;
                    EpgSource epgSource = (EpgSource) obj;
                    try {
                        ThreadPriority.boost();
                        epgLoader.loadSource(epgManager, epgSource);
                        return Unit.INSTANCE;
                    } finally {
                        // Restores the priority even when loadSource throws, so the thread is not
                        // left boosted.
                        ThreadPriority.restore();
                    }
                // Shows the rate-the-app dialog from the fragment, but only while its activity
                // exists and is not finishing.
                case 5:
                    BrowseFragment browseFragment = (BrowseFragment) this.first;
                    String str3 = (String) this.second;
                    Function0 function0 = (Function0) obj;
                    Activity activity2 = browseFragment.getActivity();
                    if (activity2 != null) {
                        // A finishing activity is treated like a missing one, so nothing runs, not
                        // even the function argument.
                        if (activity2.isFinishing()) {
                            activity2 = null;
                        }
                        if (activity2 != null) {
                            // The function argument is invoked before the dialog is built and
                            // shown.
                            function0.invoke();
                            DialogBuilder dialogBuilder = new DialogBuilder(14, null, (App.appContext == null ? null : App.appContext).getString(R.string.spread_title), false);
                            // The rate item's action is a TaskDispatcher4 holding the fragment and
                            // the captured string.
                            DialogBuilder.addItem(dialogBuilder, (App.appContext == null ? null : App.appContext).getString(R.string.spread_btn_rate), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher4(browseFragment, str3, 9), 524286);
                            App app = App.appContext;
                            Object obj2 = app != null ? app : null;
                            // Throws IllegalStateException if the fragment is no longer attached,
                            // before the dialog is shown.
                            browseFragment.requireActivity();
                            // fails when the application context is not available
                            obj2.getClass();
                            dialogBuilder.show(activity2);
                        }
                    }
                    return Unit.INSTANCE;
                // Sets the seek bar bubble to the HUD's formatted text for the float position
                // given.
                case 6:
                    VodSeekBar vodSeekBar = (VodSeekBar) this.first;
                    PlayerHud playerHud = (PlayerHud) this.second;
                    float floatValue = ((Float) obj).floatValue();
                    vodSeekBar.setBubble(playerHud.formatPosition(floatValue));
                    return Unit.INSTANCE;
                // Predicate: true only when the argument equals the record's id, and a match also
                // schedules the record's registration.
                case 7:
                    ReadyListener channelRecord = (ReadyListener) this.first;
                    FragmentActivity fragmentActivity = (FragmentActivity) this.second;
                    String str4 = (String) obj;
                    if (Comparisons.equal(str4, channelRecord.id)) {
                        Logger5 lazy22 = Clock.mainHandler;
                        // Registration runs 50 ms later on the main handler with the record and
                        // the activity.
                        long longValue2 = Integer.valueOf(50).longValue();
                        final RegisterTask registerTask = new RegisterTask(channelRecord, fragmentActivity);
                        if (longValue2 <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(registerTask);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(registerTask, longValue2);
                        }
                    }
                    // The same comparison is repeated for the result, so the returned value
                    // matches whether the task was posted.
                    return Boolean.valueOf(Comparisons.equal(str4, channelRecord.id));
                // Splits the captured URL into three params entries of the provider's map; the
                // string argument is not read.
                case 8:
                    String str5 = (String) this.second;
                    ParamSourceProvider sourceProvider = (ParamSourceProvider) this.first;
                    String str6 = (String) obj;
                    // Only the query lookups use the normalized URL; the source entry below is cut
                    // from the raw string.
                    Uri parse = Uri.parse(UrlNormalizer.normalize(str5, false));
                    HashMap hashMap = sourceProvider.params;
                    // Stores the raw URL up to the delimiter from UrlStrings; put replaces any
                    // earlier value for each key.
                    hashMap.put(ParamSourceProvider.SOURCE_KEY, StringUtils.substringBefore(str5, UrlStrings.get(2)));
                    // getQueryParameter yields null when the parameter is absent, and that null is
                    // stored.
                    hashMap.put(ParamSourceProvider.QUERY_KEY, parse.getQueryParameter(QueryStrings.get(1)));
                    hashMap.put(ParamSourceProvider.EXTRA_QUERY_KEY, parse.getQueryParameter(ParamStrings.get(0)));
                    return Unit.INSTANCE;
                // Handles the result Intent of a document picker: keeps access to the chosen URI
                // and passes it on as a string.
                case 9:
                    final Activity activity4 = (Activity) this.first;
                    final Function0 function02 = (Function0) this.second;
                    Uri data = ((Intent) obj).getData();
                    // A result with no data URI, such as a cancelled pick, does nothing.
                    if (data == null) {
                        return Unit.INSTANCE;
                    }
                    // Flag 3 asks for persisted read and write access; any failure is ignored, so
                    // the URI is still passed on.
                    try {
                        ((BaseTopLevelActivity) activity4).getContentResolver().takePersistableUriPermission(data, 3);
                    } catch (Exception e) {
                    }
                    String uriString = data.toString();
                    Logger5 lazy24 = Clock.mainHandler;
                    // The storage choice and the callback are run on the main thread through
                    // Clock.
                    Clock.runOnMain(new WeakActivityTask.StorageChoice(uriString, function02));
                    return Unit.INSTANCE;
                // Field handler: only the key from JsonKeyStrings is read, as a nested object
                // whose list entries go into arrayList2.
                case 10:
                    JsonReader jsonReader = (JsonReader) this.first;
                    ArrayList arrayList2 = (ArrayList) this.second;
                    String str7 = (String) obj;
                    String expectedKey = JsonKeyStrings.get(2);
                    if (Comparisons.equal(str7, expectedKey)) {
                        JsonParser.readObject(jsonReader, new JsonListReader(jsonReader, str7, arrayList2, 5));
                    } else {
                        // Other values are skipped so the reader moves on to the next field name.
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                // Field handler that fills Details.name with the trimmed "name" value and skips
                // every other field.
                case 11:
                    CatalogParser.Details appPrefs = (CatalogParser.Details) this.first;
                    JsonReader jsonReader2 = (JsonReader) this.second;
                    if (Comparisons.equal((String) obj, "name")) {
                        appPrefs.name = StringUtils.trim(jsonReader2.nextString()).toString();
                    } else {
                        jsonReader2.skipValue();
                    }
                    return Unit.INSTANCE;
                // Reacts to a tile in a row: the background follows that tile only while the row's
                // list view has focus.
                case 12:
                    VodHomeFragment.RowHolder compositeCallback = (VodHomeFragment.RowHolder) this.first;
                    VodHomeFragment vodHomeFragment = (VodHomeFragment) this.second;
                    final TileItem tileItem = (TileItem) obj;
                    DpadListController<TileItem> controller = compositeCallback.adapter;
                    DpadListController<TileItem> hub = null;
                    if (controller != null) {
                        hub = controller;
                    }
                    if (hub.listView.hasFocus()) {
                        vodHomeFragment.loadBackground(tileItem, false);
                    }
                    return Unit.INSTANCE;
                // Field handler that fills a ChapterNode's metadata from a content-details object;
                // any unknown field is skipped.
                case 13:
                    JsonReader jsonReader3 = (JsonReader) this.first;
                    ChapterNode chapterNode = (ChapterNode) this.second;
                    String str8 = (String) obj;
                    switch (str8) {
                        case "poster": {
                            EpgProgram info = chapterNode.metadata;
                            String value = StringUtils2.nullIfBlank(jsonReader3.nextString());
                            // A blank poster keeps the earlier URL instead of erasing it; "about"
                            // below does the same for the description.
                            info.posterUrl = value == null ? chapterNode.metadata.posterUrl : value;
                            break;
                        }
                        case "released": {
                            EpgProgram info = chapterNode.metadata;
                            String value = jsonReader3.nextString();
                            int radix = 10;
                            NumberUtils.checkRadix(radix);
                            // Base-10 parse; a non-numeric year throws NumberFormatException,
                            // which leaves invoke through sneakyThrow.
                            info.year = Integer.parseInt(value, radix);
                            break;
                        }
                        case "cast": {
                            EpgProgram info = chapterNode.metadata;
                            // Comma-separated list with empty pieces dropped, e.g. "A,,B" gives
                            // [A, B]; director and country below work the same.
                            Iterable parts = (Iterable) StringUtils.splitByChars(jsonReader3.nextString(), new char[]{','}, 0, 6);
                            ArrayList<String> items = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String trimmed = StringUtils2.nullIfBlank(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            info.actors = items;
                            break;
                        }
                        case "name": {
                            // Joins the title's non-blank lines with spaces, e.g. "Foo\n\nBar"
                            // gives "Foo Bar"; a non-blank metadata prefix is used as the name
                            // instead.
                            Iterable parts = (Iterable) StringUtils.splitByStrings(StringUtils.trim(jsonReader3.nextString()), new String[]{"\n"}, 0, 6);
                            ArrayList items = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String trimmed = StringUtils2.nullIfBlank(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            String joined = StringUtils2.nullIfBlank(CollectionUtils.join(items, " ", null, null, null, 62));
                            if (joined != null) {
                                String existing = StringUtils2.nullIfBlank(chapterNode.metadata.prefix);
                                chapterNode.setName(existing != null ? existing : joined);
                            }
                            break;
                        }
                        case "about": {
                            EpgProgram info = chapterNode.metadata;
                            String value = StringUtils2.nullIfBlank(jsonReader3.nextString());
                            info.description = value == null ? chapterNode.metadata.description : value;
                            break;
                        }
                        case "genre": {
                            EpgProgram info = chapterNode.metadata;
                            ArrayList parsed = NameUtils.splitNames(jsonReader3.nextString());
                            ArrayList genres = null;
                            // An empty genre list is stored as null, not as an empty list.
                            if (!parsed.isEmpty()) {
                                genres = parsed;
                            }
                            info.genres = genres;
                            break;
                        }
                        case "director": {
                            EpgProgram info = chapterNode.metadata;
                            Iterable parts = (Iterable) StringUtils.splitByChars(jsonReader3.nextString(), new char[]{','}, 0, 6);
                            ArrayList<String> items = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String trimmed = StringUtils2.nullIfBlank(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            info.directors = items;
                            break;
                        }
                        // Both rating keys write the same field, so whichever comes later in the
                        // JSON wins.
                        case "rating_kp":
                            chapterNode.metadata.ratingValue = jsonReader3.nextDouble();
                            break;
                        case "rating_imdb":
                            chapterNode.metadata.ratingValue = jsonReader3.nextDouble();
                            break;
                        case "country": {
                            EpgProgram info = chapterNode.metadata;
                            Iterable parts = (Iterable) StringUtils.splitByChars(jsonReader3.nextString(), new char[]{','}, 0, 6);
                            ArrayList<String> items = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                String trimmed = StringUtils2.nullIfBlank(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            info.countries = items;
                            break;
                        }
                        default:
                            jsonReader3.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;

                // Predicate on a map entry: true only when the key's seen count is at least 2 and
                // its count is at least 6.
                case 14:
                    SeedResult seedResult = (SeedResult) this.first;
                    SeedCounts appUtils = (SeedCounts) this.second;
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    // A key missing from either map counts as 0, e.g. seen 3 with no count entry
                    // gives false.
                    Integer integer = (Integer) seedResult.seenCounts.get("" + key);
                    if ((integer != null ? integer.intValue() : 0) >= 2) {
                        Integer integer2 = appUtils.counts.get(entry.getKey());
                        if ((integer2 != null ? integer2.intValue() : 0) < 6) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    return true;
                // Field handler for an account-info object, filling the AccountHolder one field
                // per call.
                default:
                    final AccountHolder account = (AccountHolder) this.first;
                    JsonReader jsonReader4 = (JsonReader) this.second;
                    final String str9 = (String) obj;
                    switch (str9) {
                        case "exp_date": {
                            // The two null arguments are passed unchanged to
                            // JsonParser.readString.
                            account.expDate = JsonParser.readString(jsonReader4, null, null);
                            break;
                        }
                        case "allowed_output_formats": {
                            account.outputFormats = JsonParser.readArray(jsonReader4, new PlayerTask(11, jsonReader4));
                            break;
                        }
                        case "status": {
                            account.status = JsonParser.readString(jsonReader4, null, null);
                            break;
                        }
                        case "max_connections": {
                            // A null number leaves maxConnections unchanged.
                            Number number = JsonParser.readNumber(jsonReader4);
                            if (number != null) {
                                account.maxConnections = number.intValue();
                            }
                            break;
                        }
                        // The username and password values are read only to move past them; they
                        // are not stored.
                        case "username": {
                            JsonParser.readString(jsonReader4, null, null);
                            break;
                        }
                        case "auth": {
                            account.authorized = JsonParser.readBoolean(jsonReader4);
                            break;
                        }
                        case "is_trial": {
                            account.trial = JsonParser.readBoolean(jsonReader4);
                            break;
                        }
                        case "message": {
                            account.message = JsonParser.readString(jsonReader4, null, null);
                            break;
                        }
                        case "password": {
                            JsonParser.readString(jsonReader4, null, null);
                            break;
                        }
                        // Unknown fields are skipped so the next call sees a field name.
                        default:
                            jsonReader4.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JsonReader) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
