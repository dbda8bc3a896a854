/*
 * Handles six callbacks in one Function1, choosing the behaviour by kind and casting owner, first
 * and second to whatever that behaviour needs. The six behaviours are: passing a sanitized id to a
 * TaskHost, reading playlist-level JSON keys into a tag map, writing one cache resource as a JSON
 * name/value pair, comparing a status message with a computed digest, opening a password dialog,
 * and reading an episode's category fields. Each context field has a different type per kind, so a
 * DispatchAction built with mismatched objects fails with ClassCastException only when invoke
 * runs. Checked exceptions from any branch leave invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.security.MessageDigest;
import java.util.HashMap;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DispatchAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 forward, 1 playlist attribute, 2 cache entry, 3 digest
     * check, 4 password dialog; any other value reads category fields.
     */
    public final int kind;

    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * The caller must pass objects whose runtime types match the casts made by the branch that
     * kind selects.
     */
    public DispatchAction(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 3 only; onMatch is kept in owner and onMismatch in second, so the field order
     * differs from the parameter order.
     */
    public DispatchAction(String first, Function0 onMatch, Function0 onMismatch) {
        this.kind = 3;
        this.first = first;
        this.owner = onMatch;
        this.second = onMismatch;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return forwardToHost((String) obj);
                case 1:
                    return readPlaylistAttribute((String) obj);
                case 2:
                    return writeCacheEntry((String) obj);
                case 3:
                    return verifySignature((StatusMessage) obj);
                case 4:
                    return askPassword((String) obj);
                // Every kind outside 0 to 4 lands here, not only 5.
                default:
                    return readChannelOption((String) obj);
            }
        } catch (Throwable undeclared) {
            // JsonReader and MessageDigest throw checked exceptions that Function1.invoke cannot
            // declare, so they are passed out unwrapped instead of being wrapped in
            // RuntimeException.
            throw rethrow(undeclared);
        }
    }

    public final Unit forwardToHost(String playlistId) {
        ((TaskHost) this.owner).submit((String) this.first, (String) this.second, StringUtils2.sanitize(playlistId));
        return Unit.INSTANCE;
    }

    public final Unit readPlaylistAttribute(String tagName) throws Exception {
        Unit result;
        ChannelHelper channelHelper = (ChannelHelper) this.owner;
        JsonReader jsonReader = (JsonReader) this.first;
        HashMap map = (HashMap) this.second;
        // When readKey yields null the value is left unread and the map is unchanged.
        String key = ChannelHelper.readKey(jsonReader, tagName);
        if (key == null) {
            return Unit.INSTANCE;
        }
        switch (key) {
            case "vod_library":
                // vod_library is read with "," as separator and epg with ";"; both use the current
                // base64Fields set.
                map.put(M3uTag.VOD_LIBRARY, JsonParser.readList(jsonReader, ",", key, channelHelper.base64Fields));
                result = Unit.INSTANCE;
                break;
            case "epg":
                map.put(M3uTag.URL_TVG, JsonParser.readList(jsonReader, ";", key, channelHelper.base64Fields));
                result = Unit.INSTANCE;
                break;
            case "max_connections":
                // Integer keys are stored as decimal strings; a non-numeric value makes nextInt
                // throw, and that exception leaves invoke.
                map.put(M3uTag.MAX_CONN, String.valueOf(jsonReader.nextInt()));
                result = Unit.INSTANCE;
                break;
            case "archive_days":
                map.put(M3uTag.CATCHUP_DAYS, String.valueOf(jsonReader.nextInt()));
                result = Unit.INSTANCE;
                break;
            case "billed_till":
                map.put(M3uTag.BILLED_TILL, String.valueOf(jsonReader.nextInt()));
                result = Unit.INSTANCE;
                break;
            // Example: 2 minutes becomes max(2, 5) * 60 = 300, and 30 becomes 1800.
            case "refresh_minutes":
                // Stored in seconds, at least 5 minutes
                map.put(M3uTag.REFRESH, String.valueOf(Math.max(jsonReader.nextInt(), 5) * 60));
                result = Unit.INSTANCE;
                break;
            case "archive_type":
                map.put(M3uTag.CATCHUP_TYPE, JsonParser.readValue(jsonReader, key, channelHelper.base64Fields));
                result = Unit.INSTANCE;
                break;
            case "refresh_at":
                map.put(M3uTag.REFRESH_AT, JsonParser.readValue(jsonReader, key, channelHelper.base64Fields));
                result = Unit.INSTANCE;
                break;
            case "user_message":
                map.put(M3uTag.BILLED_MSG, JsonParser.readValue(jsonReader, key, channelHelper.base64Fields));
                result = Unit.INSTANCE;
                break;
            case "base64":
                // Replaces, not extends, the set of base64 field names, so it only affects keys
                // read after it in the same object.
                channelHelper.base64Fields.clear(); channelHelper.base64Fields.addAll(CollectionUtils.toSet(StringUtils.split(jsonReader.nextString(), new char[]{','}, 0, 6)));
                result = Unit.INSTANCE;
                break;
            default:
                // Unknown keys are skipped so the reader is positioned at the next name.
                jsonReader.skipValue();
                result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Reads the named resource, passes it through mapper, and writes the result: a CacheRecord as
     * sanitized Base64 of its bytes, a String as is. A null record, a null mapped value or any
     * other type writes nothing.
     */
    public final Unit writeCacheEntry(String name) {
        AppCache appCache = (AppCache) this.owner;
        Function22 mapper = (Function22) this.first;
        JsonWriter jsonWriter = (JsonWriter) this.second;
        try {
            CacheRecord cacheRecord = CacheManager2.INSTANCE.readResource(appCache, name);
            if (cacheRecord == null) {
                return Unit.INSTANCE;
            }
            Object record = mapper.invoke(appCache, cacheRecord);
            if (record == null) {
                return Unit.INSTANCE;
            }
            String jsonEncodedValue = null;
            if (record instanceof CacheRecord) {
                String encoded = Base64.encodeToString(((CacheRecord) record).toBytes(), Base64.DEFAULT);
                jsonEncodedValue = StringUtils2.sanitize(encoded);
                if (jsonEncodedValue == null) {
                    return Unit.INSTANCE;
                }
            } else if (record instanceof String) {
                jsonEncodedValue = (String) record;
            }
            if (jsonEncodedValue == null) {
                return Unit.INSTANCE;
            }
            String jsonName = ObjectUtils.areEqual(name, "<none>") ? appCache.key : "PS" + name + '/' + appCache.key;
            jsonWriter.name(jsonName);
            jsonWriter.value(jsonEncodedValue);
        } catch (Exception e) {
            // Failures are logged and invoke still returns Unit, so a caller looping over names
            // continues with the next one.
            Clock.logError(e, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hashes three fixed string-table parts followed by data, formats the digest bytes with
     * joinBytes, and compares the result to statusResult.message. Exactly one of the two callbacks
     * runs.
     */
    public final Unit verifySignature(StatusMessage statusResult) throws Exception {
        String data = (String) this.first;
        Function0 onMatch = (Function0) this.owner;
        Function0 onMismatch = (Function0) this.second;
        MessageDigest messageDigest = MessageDigest.getInstance(StringPool.get(2));
        // Each '^' in this part is turned into '$' before it enters the hashed text.
        String part = TextTable.getText(3).replace('^', '$');
        byte[] digestBytes = messageDigest.digest((StringVault.get(0) + part + EncodedStrings.decodeString(0) + data).getBytes(CharsetHolder.UTF_8));
        String expectedSignature = ArrayUtils.joinBytes(digestBytes, CodedText.get(0), new ByteFormatter(20));
        if (ObjectUtils.areEqual(statusResult.message, expectedSignature)) {
            onMatch.invoke();
        } else {
            onMismatch.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a text-input dialog titled with the password string. The typed result goes through
     * DialogAction to a PasswordAction holding input, activity, target and callback; this method
     * does not run the callback itself.
     */
    public final Unit askPassword(String input) {
        Activity activity = (Activity) this.owner;
        String target = (String) this.first;
        Function0 callback = (Function0) this.second;
        Context context = App.instance;
        String title = context.getString(R.string.password);
        PasswordAction passwordAction = new PasswordAction(input, activity, target, callback);
        TextInputDialog dialog = new TextInputDialog(title, false, null, null, 14);
        // The filter is set to null after construction.
        dialog.inputFilter = null;
        dialog.show(activity, null, new DialogAction(activity, passwordAction, 14));
        return Unit.INSTANCE;
    }

    /**
     * Reads an episode's category object (MediaJsonHandler): its name as the episode's category,
     * and icon and bg, as trimmed values, and skips any other key. A null key returns
     * without reading anything.
     */
    public final Unit readChannelOption(String tagName) throws Exception {
        Config config = (Config) this.owner;
        JsonReader jsonReader = (JsonReader) this.first;
        EpisodeData options = (EpisodeData) this.second;
        String key = Config.readKey(jsonReader, tagName);
        if (key == null) {
            return Unit.INSTANCE;
        }
        switch (key) {
            case "name":
                // Each value is read with config.keys, in the same way as base64Fields in the
                // playlist reader, and stored trimmed.
                options.category = StringUtils.trim(JsonParser.readValue(jsonReader, key, config.keys)).toString();
                break;
            case "icon":
                options.icon = StringUtils.trim(JsonParser.readValue(jsonReader, key, config.keys)).toString();
                break;
            case "bg":
                options.background = StringUtils.trim(JsonParser.readValue(jsonReader, key, config.keys)).toString();
                break;
            default:
                jsonReader.skipValue();
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write "throw rethrow(e)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
