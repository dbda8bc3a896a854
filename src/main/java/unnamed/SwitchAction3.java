/*
 * Bundles three captured objects and a kind into a one-argument callback, so one class serves
 * several unrelated handlers. Kind 0 reads one JSON field by name, and kind 1 posts a request
 * built from the two captured strings. Kind 2 renames a prefix across top-level chapters and saves
 * the group list, and kind 3 restores one cached resource from a JSON object. Any other kind adds
 * radio items to a dialog. Every kind returns Unit, and any throwable escapes invoke unwrapped
 * through rethrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.util.Base64;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;

public final class SwitchAction3 implements Function1 {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public final int kind;

    public SwitchAction3(Object arg1, Object arg2, Object arg3, int kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0: {
                    BooleanHolder booleanHolder = (BooleanHolder) arg1;
                    JsonReader jsonReader = (JsonReader) arg2;
                    ChannelInfo account = (ChannelInfo) arg3;
                    String name = (String) p1;
                    // The field name is matched against two names: one sets the boolean holder,
                    // the other stores the next string in account.value, and any other field is
                    // skipped so the reader moves past its value.
                    if (ObjectUtils.equal(name, XorStringTableD.decode(2))) {
                        booleanHolder.value = JsonParser.readBoolean(jsonReader);
                    } else if (ObjectUtils.equal(name, StringPoolC3.getString(2))) {
                        account.value = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    String chapterName = (String) arg1;
                    String seasonName = (String) arg2;
                    AccountLoginDialog dialog = (AccountLoginDialog) arg3;
                    ((Boolean) p1).getClass();
                    ScheduledAction remove = new ScheduledAction(dialog, 1);
                    // The request's failure outcome: the incorrect-login message, as in
                    // ScheduledAction's own login request.
                    ScheduledAction task = new ScheduledAction(dialog, 2);
                    // The two ScheduledAction outcomes and both strings go into
                    // CompositeCallback2, and the request is handed to Clock.post rather than
                    // invoked here.
                    CompositeCallback2 composite = new CompositeCallback2(chapterName, seasonName, remove, task, 0);
                    Clock.post(new RequestLambda(chapterName, seasonName, composite, 1));
                    return Unit.INSTANCE;
                }
                case 2: {
                    ActionContext binding = (ActionContext) arg1;
                    StringPair pair = (StringPair) arg2;
                    ArrayList groups = (ArrayList) arg3;
                    // When nullIfEmpty yields null or the name equals pair.first, no rename
                    // happens, but ChannelProcessor.process still runs.
                    String newName = StringUtils2.nullIfEmpty((String) p1);
                    if (newName != null && !newName.equals(pair.first)) {
                        String finalName = newName;
                        String oldName = pair.first;
                        SynchronizedArrayList<ChapterNode> children = AppState2.tree.root.getChildren();
                        ArrayList<ChapterNode> seasons = new ArrayList<>();
                        // Season-0 root children are collected first, so the setName calls run
                        // after the iteration over children has ended.
                        for (ChapterNode node : (Iterable<ChapterNode>) children) {
                            if (node.season == 0) {
                                seasons.add(node);
                            }
                        }
                        for (ChapterNode season : seasons) {
                            if (StringUtils.startsWith(season.metadata.prefix, oldName, false)) {
                                season.setName(StringAffixes.replace(season.metadata.prefix, oldName, finalName, false));
                            }
                        }
                        pair.first = finalName;
                        // The groups are joined with ';' and stored under Settings2.KEY_LIST, with
                        // the joined text passed through nullIfEmpty first.
                        Settings2.AnalyticsLogger.put(Settings2.section, Settings2.KEY_LIST, StringUtils2.nullIfEmpty(CollectionUtils.joinToString(groups, ";", null, null, null, 62)));
                    }
                    ChannelProcessor.process(binding);
                    return Unit.INSTANCE;
                }
                case 3: {
                    JSONObject jsonObject = (JSONObject) arg1;
                    AppCache cache = (AppCache) arg2;
                    JsonMapParser parser = (JsonMapParser) arg3;
                    String id = (String) p1;
                    try {
                        String key = ObjectUtils.equal(id, "<none>") ? cache.key : "PS" + id + '/' + cache.key;
                        String json = StringUtils2.nullIfEmpty(jsonObject.optString(key));
                        // A missing or empty entry stores nothing; any exception from parsing or
                        // storing is logged by the catch below instead of thrown.
                        if (json == null) {
                        } else {
                            CacheRecord record = null;
                            // The parser gets the text first; only when it returns null is the
                            // text read as Base64 (flag 0 is Base64.DEFAULT) for
                            // CacheRecord.fromBytes.
                            Map<String, Object> decoded = (Map<String, Object>) parser.invoke(cache, json);
                            if (decoded != null) {
                                record = new CacheRecord(null, decoded, null, 11);
                            } else {
                                byte[] bytes = Base64.decode(json, 0);
                                record = CacheRecord.fromBytes(bytes);
                            }
                            if (record == null) {
                            } else {
                                CacheManager2.INSTANCE.putResource(cache, record, id);
                            }
                        }
                    } catch (Exception ex) {
                        Clock.logError(ex, null);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Channel2 channel = (Channel2) arg1;
                    BrowseFragment browseFragment = (BrowseFragment) arg2;
                    FragmentActivity fragmentActivity = (FragmentActivity) arg3;
                    DialogBuilder cfg = (DialogBuilder) p1;
                    int volume = RetryController.volumeOf(channel);
                    // The volume item is always added, with ActionRunner over the fragment,
                    // activity and channel as its handler.
                    DialogBuilder.addItem(cfg, App.instance.getString(R.string.radio_volume), BrowseFragment.formatVolume(volume), null, false, true, null, 1405, null, null, null, null, false, null, null, false, null, null, null, new ActionRunner(browseFragment, fragmentActivity, channel), 524204);

                    Channel2 lastChannel = RetryController.lastChannel;
                    // A song search item is added only when this channel is
                    // RetryController.lastChannel, a pending title exists and SongTitleParser can
                    // split it into artist and title.
                    if (ObjectUtils.equal(channel.id, lastChannel != null ? lastChannel.id : null) && RetryController.pendingTitle != null) {
                        String title = RetryController.pendingTitle;
                        if (SongTitleParser.splitArtistTitle(title) == null) {
                            title = null;
                        }
                        if (title != null) {
                            DialogBuilder.addItem(cfg, App.instance.getString(R.string.radio_find_song), title, null, false, true, null, 1880, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction2(browseFragment, fragmentActivity, title), 524204);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception leave invoke, which declares none,
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
