/*
 * Restores application state from a backup string, which is either plain JSON or Base64 text of
 * gzip-compressed JSON, decoded by Gson into B. restore then applies sections in a fixed order:
 * preferences, extra settings, EPG map, meta rows, providers, hidden VOD ids and categories. Each
 * section runs only when the backup's ver is high enough. When networkMode is set, only the
 * provider and hidden VOD sections run. Any throwable, checked or not, leaves restore unchanged
 * through sneakyThrow.
 */
package studio.daldefen.ottnavigator.database;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import app.main.core.prefs.PrefKey;
import app.main.core.events.CategoryRegistry;
import app.main.core.events.EpgMapUpdate;
import app.main.core.util.EpgJsonParser;
import app.main.core.store.AppStore;
import app.main.core.store.CategoryInfo;
import app.main.core.store.CategoryJsonReader;
import app.main.core.store.CategoryStore;
import app.main.core.store.HiddenChannelStore;
import app.main.core.store.MetaEntry;
import app.main.core.service.ErrorReporter;
import app.main.core.service.ProviderStore;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.MainApplication;
import studio.daldefen.ottnavigator.domain.DTO;

import v0.p.c.i;

public final class BackupService {

    /**
     * Gson target for the backup payload: c1 carries preference values, c2 extra settings, epgm
     * the EPG map, meta and meta2 serialized meta and category entries, prvdr the provider data
     * and vod the hidden-VOD JSON.
     */
    @DTO
    public static final class B {
        public final List<String> getMeta2() {
            return meta2;
        }

        public final void setMeta2(List<String> meta2) {
            this.meta2 = meta2;
        }

        public final int getVer() {
            return ver;
        }

        public final void setVer(int ver) {
            this.ver = ver;
        }

        public final String getVod() {
            return vod;
        }

        public final void setVod(String vod) {
            this.vod = vod;
        }

        public final HashMap<String, String> getC1() {
            return c1;
        }

        public final HashMap<String, String> getC2() {
            return c2;
        }

        public final HashMap<String, HashSet<String>> getEpgm() {
            return epgm;
        }

        public final ArrayList<String> getMeta() {
            return meta;
        }

        public final String getPrvdr() {
            return prvdr;
        }

        public final void setPrvdr(String prvdr) {
            this.prvdr = prvdr;
        }

        /**
         * Because of this initializer, a payload whose JSON has no ver key is treated as the
         * newest layout, so every section is attempted.
         */
        public int ver = 7;
        public final HashMap<String, String> c1 = new HashMap<>();
        public final HashMap<String, String> c2 = new HashMap<>();
        /**
         * Can be null after parsing, which the category section treats as an empty list.
         */
        public List<String> meta2;
        public String vod;
        public String prvdr = "";
        public final HashMap<String, HashSet<String>> epgm = new HashMap<>();
        public final ArrayList<String> meta = new ArrayList<>();
    }

    /**
     * Each later section is gated by backup.getVer(); for example a ver 3 backup restores prefs,
     * extras, the EPG map and meta but skips providers, VOD and categories.
     */
    public final void restore(String data, boolean networkMode) {
        try {
            // Anything that does not begin with an opening brace and quote is taken to be Base64
            // (flag 0 is Base64.DEFAULT) wrapping gzip, and is inflated into data before parsing.
            if (!data.startsWith("{\"")) {
                byte[] arr = Base64.decode(data, 0);
                ByteArrayInputStream bais = new ByteArrayInputStream(arr);
                GZIPInputStream gz = new GZIPInputStream(bais);
                InputStreamReader reader = new InputStreamReader(gz);
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                try {
                    // read returns -1 at end of stream, which ends the copy loop; each chunk is at
                    // most 8192 chars.
                    for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                        writer.write(buffer, 0, read);
                    }
                } finally {
                    reader.close();
                }
                String text = writer.toString();
                gz.close();
                bais.close();
                data = text;
            }

            final B backup = new Gson().fromJson(data, B.class);
            if (!networkMode) {
                // load prefs
                final SharedPreferences.Editor e = PrefKey.PREFS.edit();
                // Only restorable keys whose backed-up value exists and differs from the key's
                // default are written. A key whose backup value equals its default is left
                // untouched, so a current non-default setting survives the restore.
                ArrayList<PrefKey> changed = new ArrayList<>();
                for (PrefKey bc : PrefKey.values()) {
                    if (bc.restorable && backup.getC1().get(bc.key) != null && !i.a(backup.getC1().get(bc.key), bc.defaultValue())) {
                        changed.add(bc);
                    }
                }
                for (PrefKey k : changed) {
                    // parseBoolean yields true only for "true" (any case); any other stored text
                    // becomes false.
                    if (k.isBoolean) {
                        e.putBoolean(k.key, Boolean.parseBoolean(backup.getC1().get(k.key)));
                    } else {
                        e.putString(k.key, backup.getC1().get(k.key));
                    }
                }
                // commit writes synchronously, so the provider section below reads the preferences
                // only after they have been stored.
                e.commit();
            }

            if (!networkMode) {
                // load extras
                for (Map.Entry<String, String> e : backup.getC2().entrySet()) {
                    String key = e.getKey();
                    String val = e.getValue();
                    AppStore.settings.set(key, val);
                }
            }

            if (!networkMode && backup.getVer() >= 2) {
                // The EPG map is not applied here; it is posted with code 10 so whatever handles
                // that event replaces the mapping.
                AppStore.instance.post(10, new EpgMapUpdate(backup.getEpgm()));
            }

            if (!networkMode && backup.getVer() >= 3) {
                // load meta, replacing all stored entries
                CategoryStore store = AppStore.categoryStore;
                ArrayList<String> meta = backup.getMeta();
                SQLiteDatabase db = MainApplication.get().getDbHelper().getWritableDatabase();
                // The table delete runs in its own transaction. The in-memory map is cleared in
                // finally, so it is emptied even if the delete throws.
                db.beginTransactionNonExclusive();
                try {
                    db.delete("META", null, null);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    store.meta.clear();
                }
                for (String source : meta) {
                    // Sources that MetaEntry.parse rejects are dropped. When two entries share a
                    // key, the later one wins.
                    MetaEntry entry = MetaEntry.parse(source);
                    if (entry != null) {
                        store.meta.put(entry.key, entry);
                    }
                }
                db.beginTransactionNonExclusive();
                try {
                    // One ContentValues is reused; every row sets both columns, so no value from
                    // the previous row leaks into the next insert.
                    ContentValues values = new ContentValues();
                    for (MetaEntry entry : store.meta.values()) {
                        values.put("key", entry.key);
                        values.put("json", entry.toJson());
                        db.insert("META", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            // Providers are applied in both modes. Network mode loads the string directly;
            // otherwise it is saved into preferences first and then reloaded from the "providers"
            // key, so the stored and loaded copies match.
            if (backup.getVer() >= 4) {
                // load providers
                ProviderStore providers = ProviderStore.instance;
                String prvdr = backup.getPrvdr();
                if (networkMode) {
                    providers.load(prvdr);
                } else {
                    SharedPreferences prefs = PrefKey.PREFS.getPrefs();
                    providers.save(prvdr, prefs);
                    providers.load(prefs.getString("providers", null));
                }
            }

            if (backup.getVer() >= 5) {
                // restore hidden VOD entries
                HiddenChannelStore hidden = AppStore.hiddenStore;
                String vod = backup.getVod();
                // A null or empty vod leaves the current hidden set as it is. Otherwise the set is
                // cleared, and a JSON object without a "hidden" array leaves it empty.
                if (vod != null && vod.length() != 0) {
                    hidden.hiddenIds.clear();
                    JSONArray array = new JSONObject(vod).optJSONArray("hidden");
                    if (array != null) {
                        int length = array.length();
                        for (int idx = 0; idx < length; idx++) {
                            hidden.hiddenIds.add(array.getString(idx));
                        }
                    }
                }
            }

            if (!networkMode && backup.getVer() >= 6) {
                // load categories, replacing all stored ones
                CategoryStore store = AppStore.categoryStore;
                List<String> meta2 = backup.getMeta2();
                // Categories are replaced wholesale: the store is emptied before any parsing, so a
                // backup with no meta2 ends up with no categories.
                store.categories.clear();
                for (String source : meta2 == null ? Collections.<String>emptyList() : meta2) {
                    CategoryInfo info = null;
                    try {
                        // The parser fills this placeholder. If its id is still empty afterwards,
                        // the entry is dropped, and a parse error is reported and skipped without
                        // stopping the loop.
                        CategoryInfo parsed = new CategoryInfo("", null, null, null, null, 30);
                        try (JsonReader reader = new JsonReader(new StringReader(source))) {
                            reader.setLenient(true);
                            reader.beginObject();
                            EpgJsonParser.readObject(reader, new CategoryJsonReader(reader, parsed));
                            reader.endObject();
                        }
                        if (parsed.id.length() > 0) {
                            info = parsed;
                        }
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                    if (info != null) {
                        store.categories.put(info.id, info);
                    }
                }
                CategoryRegistry.Listener listener = ((CategoryRegistry.Events) null).listener;
                Collection<CategoryInfo> all = store.categories.values();
                // Only non-default categories are serialized for the listener; default ones stay
                // in the store but are not reported.
                ArrayList<CategoryInfo> custom = new ArrayList<>();
                for (CategoryInfo category : all) {
                    if (!category.isDefault()) {
                        custom.add(category);
                    }
                }
                ArrayList<String> names = new ArrayList<>(custom.size());
                for (CategoryInfo category : custom) {
                    names.add(category.toJson());
                }
                listener.onCategoriesChanged(names);
            }
        } catch (Throwable t) {
            // Every failure, including IO and JSON errors, reaches the caller unwrapped; sections
            // already applied stay applied.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
