package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The provider accounts' list in the form AccountManager.commitAccounts stores it
 * (serializeAccounts) and AccountManager.load reads it back (parseAccounts): every field kept, the
 * added time in seconds from the program's epoch offset, an inactive account without "active".
 * Where the job stops in this copy: the providers screen (ProvidersDialog, a ThemedDialog) asks
 * DeviceProfiles.resolveMode, whose SettingsDefaults2 reads the hidden KeyTable1; an account's
 * kind is looked up through NativeBridge.decodeName (AccountManager.java:154 and 505) and
 * ProviderType's hidden table; the stored list is encrypted with CipherA/CipherB, whose keys are
 * not in this copy (AccountManager.saveEncrypted:537-538).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListFormTest {

    @Test
    public void accountListIsStoredAndReadBackWithItsFields() {
        Account2 home = new Account2();
        home.id = 7;
        home.type = "m3u";
        home.name = "Home";
        home.url = "http://127.0.0.1:8080/list.m3u";
        home.created = (1562871850L + 1000L) * 1000L;
        home.active = true;
        home.extras.put("noed", "1");
        Account2 work = new Account2();
        work.id = 8;
        work.type = "xc";
        work.name = "Work";
        work.login = "user";
        work.password = "secret";
        work.created = 1562871850L * 1000L;

        String stored = AccountManager.serializeAccounts(Arrays.asList(home, work));
        assertTrue(stored.startsWith("[") && stored.contains("\"added\":1000"));

        List<Account2> read = AccountManager.parseAccounts(stored);
        assertEquals(2, read.size());
        Account2 first = read.get(0);
        assertEquals(7, first.id);
        assertEquals("m3u", first.type);
        assertEquals("Home", first.name);
        assertEquals("http://127.0.0.1:8080/list.m3u", first.url);
        assertEquals(home.created, first.created);
        assertTrue(first.active);
        assertEquals("1", first.extras.get("noed"));
        Account2 second = read.get(1);
        assertEquals("user", second.login);
        assertEquals("secret", second.password);
        assertFalse(second.active);
    }
}
