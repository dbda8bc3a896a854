package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The restore menu's partial restores (J19): RestoreOptions' mask says what a restore brings back
 * (bit 0 accounts, 1 settings, 2 extras, 3 merge), as the menu's actions pass it: "channels"
 * (ChannelAction, 123) brings back the hidden items and the stored keys (CacheKeyInfo, collected in
 * key order by SettingsImporter) and leaves the settings; "settings" (MenuAction, 125) the reverse.
 * The backup is made as BackupRestoreTest makes it; the migrations after the import stop at hidden
 * tables in this copy (caught as there).
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreScopeTest {
    private String backup;

    @Before
    public void exportBackup() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Account2 account = new Account2();
        account.id = 7;
        account.type = "m3u";
        account.name = "Home";
        account.url = "http://127.0.0.1/list.m3u";
        AccountManager.INSTANCE.commitAccounts(new ArrayList<>(Arrays.asList(account)), null);

        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCOUNT_NAME_MODE, "short");
        AppState2.treeIndex.hiddenIds.add("vod/hidden-1");
        CacheManager2.INSTANCE.putStringValue(OptionKeys.keyD, "kept", "<none>");
        KeyOptions options = new KeyOptions(true, 48);
        new ToggleAction(options, 1).invoke();
        backup = new ConfigSync().export(options);

        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ACCOUNT_NAME_MODE, null);
        AppState2.treeIndex.hiddenIds.clear();
        CacheManager2.INSTANCE.putStringValue(OptionKeys.keyD, null, "<none>");
    }

    private void restore(int mask) {
        try {
            new ConfigSync().restore(backup, new RestoreOptions(mask), null);
        } catch (LinkageError hiddenKeys) {
            // the migrations after the import read SettingsDefaults2 (hidden tables)
        }
    }

    @Test
    public void channelsRestoreBringsBackListsAndKeysButNotSettings() {
        restore(123);
        assertTrue(AppState2.treeIndex.hiddenIds.contains("vod/hidden-1"));
        assertEquals("kept", CacheManager2.INSTANCE.getStringValue(OptionKeys.keyD, "<none>"));
        assertEquals("", Settings2.ACCOUNT_NAME_MODE.get(true));
    }

    @Test
    public void settingsRestoreBringsBackSettingsOnly() {
        restore(125);
        assertEquals("short", Settings2.ACCOUNT_NAME_MODE.get(true));
        assertFalse(AppState2.treeIndex.hiddenIds.contains("vod/hidden-1"));
        assertNull(CacheManager2.INSTANCE.getStringValue(OptionKeys.keyD, "<none>"));
    }
}
