/*
 * Applies an unpacked backup in a fixed order: a settings map, an app-preferences map, an accounts
 * string, a hidden/favourites JSON string and a cache JSON string, all read from one ItemUnpacker.
 * Every section is read whether or not it is applied, which keeps the reader aligned for the next
 * one. A section is applied only when present and enabled by its ImportOptions flag. Settings and
 * preferences depend on importSettings, accounts on importAccounts, and the last two on
 * importExtras. The result is Unit only when the cache section is applied, otherwise null; any
 * throwable, including checked JSON errors, propagates unchanged.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;

public final class SettingsImporter implements Function1 {
    public final ImportOptions options;
    public final ArrayList extraItems;
    /**
     * sourceId and callback are used only to build the JsonMapParser for the cache section.
     */
    public final int sourceId;
    public final ConfigSync callback;

    public SettingsImporter(ImportOptions options, ArrayList extraItems, int sourceId, ConfigSync callback) {
        this.options = options;
        this.extraItems = extraItems;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ImportOptions options = this.options;
            ArrayList extraItems = this.extraItems;
            int sourceId = this.sourceId;
            ConfigSync callback = this.callback;

            // The argument must be an ItemUnpacker; any other type fails the cast.
            ItemUnpacker itemUnpacker = (ItemUnpacker) obj;

            // Parse First Map
            ByteReader reader = itemUnpacker.reader;
            LinkedHashMap firstMap;
            // A nil value means the section is absent (null), which is different from an empty
            // map: an empty map still leads to an editor commit.
            if (reader.peekType() == ValueType.NIL) {
                reader.skipValue();
                firstMap = null;
            } else {
                int size = reader.readMapSize();
                firstMap = new LinkedHashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = itemUnpacker.readString();
                    // Null keys and values become "", so they are stored as empty strings rather
                    // than skipped.
                    if (key == null) key = "";
                    String value = itemUnpacker.readString();
                    if (value == null) value = "";
                    firstMap.put(key, value);
                }
            }

            if (firstMap != null && options.importSettings) {
                Logger5 editorLazy = new Logger5(new LazyTask(3));
                Settings2.logger.getClass();
                Settings2[] allSettings = (Settings2[]) Settings2.allSettings.getValue();
                ArrayList<Settings2> settingsToUpdate = new ArrayList<>();
                for (Settings2 setting : allSettings) {
                    // A setting is written only when it is importable, present in the backup and
                    // different from its default. An imported value equal to the default is
                    // skipped, so a locally changed value of that setting stays.
                    if (setting.importable && firstMap.containsKey(setting.key) && !ObjectUtils.equal(firstMap.get(setting.key), setting.getDefaultValue())) {
                        settingsToUpdate.add(setting);
                    }
                }

                for (Settings2 setting : settingsToUpdate) {
                    try {
                        String value = (String) firstMap.get(setting.key);
                        if (value != null) {
                            // Boolean.parseBoolean yields true only for "true" in any case; every
                            // other string is stored as false.
                            if (setting.isBoolean) {
                                ((SharedPreferences.Editor) editorLazy.getValue()).putBoolean(setting.key, Boolean.parseBoolean(value));
                            } else {
                                ((SharedPreferences.Editor) editorLazy.getValue()).putString(setting.key, value);
                            }
                            // A non-blank language value is also applied to the locale at once,
                            // besides being stored.
                            if (setting == Settings2.LANGUAGE && !StringUtils.isBlank(value)) {
                                LocaleHelper localeHelper = LocaleHelper.INSTANCE;
                                App appContext = App.appContext;
                                if (appContext == null) appContext = null;
                                LocaleHelper.applyLocale(localeHelper, appContext, value, false, 8);
                            }
                        }
                    } catch (Exception e) {
                        Logger5 logger5 = Clock.handler;
                        Clock.logException(e, null);
                    }
                }
                ((SharedPreferences.Editor) editorLazy.getValue()).commit();
                Settings2.logger.getClass();
                Settings2.AnalyticsLogger.flush();
            }

            // Parse Second Map
            ByteReader reader2 = itemUnpacker.reader;
            LinkedHashMap secondMap;
            // The second map uses the same encoding as the first, including the nil marker.
            if (reader2.peekType() == ValueType.NIL) {
                reader2.skipValue();
                secondMap = null;
            } else {
                int size = reader2.readMapSize();
                secondMap = new LinkedHashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = itemUnpacker.readString();
                    if (key == null) key = "";
                    String value = itemUnpacker.readString();
                    if (value == null) value = "";
                    secondMap.put(key, value);
                }
            }

            if (secondMap != null && options.importSettings) {
                // Every entry goes to savePref as it is, with none of the importable or default
                // filtering used for the first map.
                for (Map.Entry entry : (Set<Map.Entry>) secondMap.entrySet()) {
                    AppState2.instance.getClass();
                    AppSettings appSettings = AppState2.appSettings;
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    appSettings.getClass();
                    AppSettings.savePref(key, value);
                }
            }

            // Parse Accounts String
            String accountsString = itemUnpacker.readString();
            // A null or blank accounts string leaves the current accounts untouched.
            if (accountsString != null && options.importAccounts) {
                if (!StringUtils.isBlank(accountsString)) {
                    // Merge mode adds only incoming accounts whose server and login are not
                    // already known. Replace mode stores the whole string encrypted and reloads
                    // the account list from the preferences.
                    if (options.mergeAccounts) {
                        AccountManager accountManager = AccountManager.INSTANCE;
                        ArrayList incomingAccounts = AccountManager.parseAccounts(accountsString);
                        if (!incomingAccounts.isEmpty()) {
                            Iterable existingIter = (Iterable) AccountManager.accounts;

                            // Using a collection to hold the existing unique IDs
                            Collection existingIds = new ArrayList(IterableUtils.sizeOf(existingIter, 10));
                            Iterator it = existingIter.iterator();
                            while (it.hasNext()) {
                                Account2 acc = (Account2) it.next();
                                // The identity key is the server, a fixed decoded separator and
                                // the login, so an account matches an existing one only on both
                                // values.
                                String id = DispatchingAction.newBuilderWith(acc.server)
                                    .append(XorStringDecoderB2.decode(0))
                                    .append(acc.login)
                                    .toString();
                                existingIds.add(id);
                            }
                            // Set form of the existing identities, used for the membership checks
                            // below.
                            Set existingUniqueIds = CollectionUtils.toSet(existingIds);

                            for (Object obj2 : incomingAccounts) {
                                Account2 incomingAccount = (Account2) obj2;
                                String idToCheck = DispatchingAction.newBuilderWith(incomingAccount.server)
                                    .append(XorStringDecoderB2.decode(0))
                                    .append(incomingAccount.login)
                                    .toString();
                                if (!existingUniqueIds.contains(idToCheck)) {
                                    AccountManager accountManager2 = AccountManager.INSTANCE;
                                    // Each new account is resolved first, then written through
                                    // updateAccount to the preferences.
                                    AccountManager.resolveAccount(incomingAccount);

                                    Settings2.logger.getClass();
                                    SharedPreferences prefs = Settings2.AnalyticsLogger.getPrefs();
                                    accountManager2.updateAccount(incomingAccount, prefs);
                                }
                            }
                        }
                    } else {
                        AccountManager accountManager = AccountManager.INSTANCE;

                        Settings2.logger.getClass();
                        SharedPreferences prefs = Settings2.AnalyticsLogger.getPrefs();
                        AccountManager.saveEncrypted(prefs, accountsString);
                        // Loading right after saving replaces the in-memory accounts with the
                        // imported ones.
                        accountManager.load(prefs);
                    }
                }
            }

            // Parse hidden channels and favorites
            String labelsString = itemUnpacker.readString();
            if (labelsString != null && options.importExtras) {
                AppState2.instance.getClass();
                TreeIndex treeIndex = AppState2.treeIndex;
                treeIndex.getClass();
                // An empty string changes nothing. Otherwise the hidden set is cleared first, so a
                // missing "hidden" array leaves no channel hidden.
                if (labelsString.length() != 0) {
                    treeIndex.hiddenIds.clear();
                    JSONObject jsonObj = new JSONObject(labelsString);
                    JSONArray hiddenArray = jsonObj.optJSONArray("hidden");
                    if (hiddenArray != null) {
                        for (int i = 0, len = hiddenArray.length(); i < len; i++) {
                            treeIndex.hiddenIds.add(hiddenArray.getString(i));
                        }
                    }

                    // The export (SwitchTask) writes the favourite keys under "fav_ids", their
                    // titles under "fav_titles" and every title under "fav"; an export with
                    // titles only keeps them until their items are found again.
                    Set setFields = TreeIndex.parseSet(jsonObj, "fav_ids");
                    CategoryFilters entry;
                    // With "fav_ids", ids and titles are both replaced, and titles become empty if
                    // "fav_titles" is missing. Without it, only the extra titles are replaced from
                    // "fav". With neither, entry stays null.
                    if (setFields != null) {
                        Set setFields2 = TreeIndex.parseSet(jsonObj, "fav_titles");
                        if (setFields2 == null) setFields2 = EmptySets.EMPTY;
                        entry = treeIndex.favorites;
                        // Changes are made while holding the favourites object's lock, so code
                        // that also locks it never sees a half-updated set.
                        synchronized (entry) {
                            entry.ids.clear();
                            entry.ids.addAll(setFields);
                            entry.titles.clear();
                            entry.titles.addAll(setFields2);
                        }
                    } else {
                        Set setFields3 = TreeIndex.parseSet(jsonObj, "fav");
                        if (setFields3 != null) {
                            entry = treeIndex.favorites;
                            synchronized (entry) {
                                entry.extraTitles.clear();
                                entry.extraTitles.addAll(setFields3);
                            }
                        } else {
                            entry = null;
                        }
                    }

                    // The tree keeps its favourites in memory in this copy, so there is no
                    // store to write them to.
                    if (entry != null) {
                        // Only a favourites change triggers reload; a change to the hidden set
                        // alone does not.
                        treeIndex.reload();
                    }
                }
            }

            // Parse Cache Data String
            String cacheString = itemUnpacker.readString();
            if (cacheString != null && options.importExtras) {
                CacheManager2 cacheManager = CacheManager2.INSTANCE;
                // One parser, built from sourceId and callback, is shared by every cache entry
                // below.
                JsonMapParser parser = new JsonMapParser(sourceId, callback);

                JSONObject json = new JSONObject(cacheString);

                // Iterate over AppCache configurations
                FilteredIterator it = new FilteredIterator(SequenceOps.filter(new SwitchIterable(0, AppCache.entries), new CacheFilters(5)));
                while (it.hasNext()) {
                    AppCache cacheConfig = (AppCache) it.next();
                    SwitchAction3 mapAction = new SwitchAction3(json, cacheConfig, parser, 3);
                    mapAction.invoke("<none>");
                    if (cacheConfig.profileScoped) {
                        Iterator extrasIt = extraItems.iterator();
                        while (extrasIt.hasNext()) {
                            mapAction.invoke(extrasIt.next());
                        }
                    }
                }

                // Collect CacheKeys
                MapCache cacheKeysFactory = CacheKeyInfo.keys;
                // Cache keys are processed in the order of their labels from
                // SettingsLabelProvider2(7); repeatable keys are applied again for every extra
                // item.
                for (CacheKeyInfo keyInfo : CollectionUtils.sortedWith((List<CacheKeyInfo>) cacheKeysFactory.values(), java.util.Comparator.comparing(info -> (String) new SettingsLabelProvider2(7).invoke(info)))) {
                    CallbackTask3 mapAction = new CallbackTask3(json, keyInfo, 3);
                    mapAction.invoke("<none>");
                    if (keyInfo.repeatable) {
                        Iterator extrasIt = extraItems.iterator();
                        while (extrasIt.hasNext()) {
                            mapAction.invoke(extrasIt.next());
                        }
                    }
                }

                // Both in-memory caches are emptied only after every cache entry and key has been
                // applied.
                CacheManager2.memoryCache.evictAll();
                CacheManager2.stringCache.clear();
                return Unit.INSTANCE;
            }

            // Reached when the cache section is absent or disabled, even if earlier sections were
            // applied.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the original throwable, checked or not, leaves
        // invoke without being wrapped.
        throw (T) thrown;
    }
}
