package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import studio.daldefen.ottnavigator.AppSettingsRegistry;

/**
 * A settings backup made the way the file export makes it (ConfigSync.export, as
 * BaseTopLevelActivity does for request 1012) and read back the way the file import does
 * (ConfigSync.restore with RestoreOptions(120), request 1013): changed settings, hidden items,
 * favourites and a cache slot (the recent channels) come back. The restore then runs the
 * migrations and ends by dropping the watch progress kept in memory; in this copy it stops at the
 * migrations (SettingsDefaults2's keys are hidden), after the import. The providers are left out of the backup (the backup menu's
 * providers switch, ToggleAction 1): restoring accounts stores them through
 * AccountManager.saveEncrypted, whose ciphers (CipherA, CipherB) have hidden keys in this copy.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    @Test
    public void exportedSettingsComeBackOnRestore() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        // an export needs one account that is not a local file (the strict check)
        Account2 account = new Account2();
        account.id = 7;
        account.type = "m3u";
        account.name = "Home";
        account.url = "http://127.0.0.1/list.m3u";
        AccountManager.INSTANCE.commitAccounts(new ArrayList<>(Arrays.asList(account)), null);

        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCOUNT_NAME_MODE, "short");
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.translucentBackground, true);
        TreeIndex tree = AppState2.treeIndex;
        tree.hiddenIds.add("vod/hidden-1");
        tree.favorites.ids.add("vod/fav-1");
        tree.favorites.titles.add("Favourite Film");
        AppCache.recentChannels.put(new CacheRecord(null, Collections.singletonMap("ch-5", "1700000000"), null, 0L));

        CacheManager2.INSTANCE.putStringValue(OptionKeys.keyD, "kept", "<none>");

        KeyOptions options = new KeyOptions(true, 48);
        new ToggleAction(options, 1).invoke();
        String backup = new ConfigSync().export(options);
        assertNotNull(backup);
        assertTrue(backup, backup.contains("1>"));

        // everything changes after the backup was made
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCOUNT_NAME_MODE, null);
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.translucentBackground, null);
        tree.hiddenIds.clear();
        tree.favorites.ids.clear();
        tree.favorites.titles.clear();
        AppCache.recentChannels.clear();
        assertNull(AppCache.recentChannels.get());
        assertNotNull(CacheManager.INSTANCE.getStore());

        try {
            assertEquals(0, new ConfigSync().restore(backup, new RestoreOptions(120), null));
            // the restore ends by dropping the watch progress kept in memory
            assertNull(CacheManager.store);
        } catch (LinkageError hiddenKeys) {
            // This copy stops after the import: the migrations (ConfigSync.restore -> MigrationTasks)
            // read SettingsDefaults2, whose static keys come from hidden tables (KeyTable1...).
        }

        assertEquals("short", Settings2.ACCOUNT_NAME_MODE.get(true));
        assertTrue(Settings2.translucentBackground.get(true));
        assertEquals(Arrays.asList("vod/hidden-1"), new ArrayList<>(tree.hiddenIds));
        assertTrue(tree.favorites.ids.contains("vod/fav-1"));
        assertTrue(tree.favorites.titles.contains("Favourite Film"));
        assertEquals("1700000000", AppCache.recentChannels.get().params.get("ch-5"));
        assertFalse(backup.startsWith("p"));

        // the restore menu's partial restores (RestoreOptions' mask: bit 0 accounts, 1 settings,
        // 2 extras, 3 merge): "channels" (123) brings back the lists and the stored keys
        // (SettingsImporter collects them in key order) and leaves the settings; "settings" (125)
        // the reverse
        clearPartial(tree);
        restore(backup, 123);
        assertTrue(tree.hiddenIds.contains("vod/hidden-1"));
        assertEquals("kept", CacheManager2.INSTANCE.getStringValue(OptionKeys.keyD, "<none>"));
        assertEquals("", Settings2.ACCOUNT_NAME_MODE.get(true));
        clearPartial(tree);
        restore(backup, 125);
        assertEquals("short", Settings2.ACCOUNT_NAME_MODE.get(true));
        assertFalse(tree.hiddenIds.contains("vod/hidden-1"));
        assertNull(CacheManager2.INSTANCE.getStringValue(OptionKeys.keyD, "<none>"));

        // a debug build's backup (flag 'w' after the version digit) restores in a debug build
        AppSettingsRegistry.debug = true;
        try {
            String debugBackup = new ConfigSync().export(options);
            clearPartial(tree);
            restore(debugBackup, 120);
            assertEquals("short", Settings2.ACCOUNT_NAME_MODE.get(true));
        } finally {
            AppSettingsRegistry.debug = false;
        }
    }

    private static void clearPartial(TreeIndex tree) {
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCOUNT_NAME_MODE, null);
        tree.hiddenIds.clear();
        CacheManager2.INSTANCE.putStringValue(OptionKeys.keyD, null, "<none>");
    }

    private static void restore(String backup, int mask) {
        try {
            new ConfigSync().restore(backup, new RestoreOptions(mask), null);
        } catch (LinkageError hiddenKeys) {
            // the migrations after the import read SettingsDefaults2 (hidden tables)
        }
    }
}
