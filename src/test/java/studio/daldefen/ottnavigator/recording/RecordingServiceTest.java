/*
 * Starts RecordingService with Robolectric in two situations. In the first, the store holds one
 * running and one scheduled recording and a Session is registered under the running one's id; the
 * "stop_all" command must finish that session and leave the scheduled one as it was. In the
 * second, the app looks unstarted and the account list is the empty placeholder, and creating the
 * service alone must replace that list.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.AppState;
import unnamed.AccountManager;
import unnamed.EmptyLists;
import unnamed.PrefKeys;
import unnamed.Settings2;

/**
 * The recordings notification's stop action ("stop_all") ends every recording that runs;
 * a scheduled one stays scheduled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class RecordingServiceTest {

    @Test
    public void stopAllEndsTheRunningRecordings() {
        RecordingStore.cachedRecordings = null;
        RecordingStore.cachedByChannel = null;
        RecordingStore.getStorageFile().delete();
        long now = System.currentTimeMillis();
        // The running recording's window spans now; the later one starts an hour ahead.
        Recording running = RecordingStoreTest.rec("r1", "c1", now - 60_000L, now + 600_000L, Recording.State.RECORDING);
        Recording later = RecordingStoreTest.rec("r2", "c2", now + 3_600_000L, now + 7_200_000L, Recording.State.SCHEDULED);
        RecordingStore.updateRecordings(list -> Arrays.asList(running, later));
        Session session = new Session(1, true, Thread.currentThread());
        // Registered under the running recording's id, which is how stop_all reaches it.
        RecordingManager.sessions.put("r1", session);

        Intent stop = new Intent(RuntimeEnvironment.getApplication(), RecordingService.class).setAction("stop_all");
        Robolectric.buildService(RecordingService.class, stop).create().startCommand(0, 1);

        assertTrue(session.finished);
        assertEquals(Recording.State.SCHEDULED, RecordingStore.findById("r2").state);
        // RecordingManager.sessions is static, so the entry is removed to keep it out of later
        // tests.
        RecordingManager.sessions.removeAll(new java.util.ArrayList<>(Arrays.asList("r1")));
    }

    @Test
    public void startingAloneLoadsTheStoredAccounts() {
        // a fresh process: the app has not started and the account list is the empty placeholder
        AppState.instance.initialized = false;
        // The placeholder lets the assertion below check identity: onCreate must put a different
        // list in its place.
        AccountManager.accounts = AccountManager.visibleAccounts = EmptyLists.INSTANCE;
        // the saved account list, empty (a saved entry's kind is read through the native NativeBridge)
        Settings2.AnalyticsLogger.getPrefs().edit().putString(PrefKeys.accountsKey.getValue(), "[]").commit();

        // Only onCreate runs here; no start command is sent.
        Robolectric.buildService(RecordingService.class).create();

        assertNotSame(EmptyLists.INSTANCE, AccountManager.accounts);
    }
}
