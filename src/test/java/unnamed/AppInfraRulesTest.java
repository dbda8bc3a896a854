/*
 * Robolectric tests of app-infra pieces driven from the main looper: the loading spinner's delay
 * and removal, a thread pool built around TaskQueue, key dispatch to a dialog's listener, the PIN
 * check and view positioning without the fast path. Looper time is advanced by hand with idleFor
 * or idle, so posted work runs only when a test allows it. Tests that change static state reset it
 * first or restore it in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Rules of the app-infra kernel: the loading spinner's delay and end, keys reaching a dialog's owner first, and the PIN check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInfraRulesTest {

    @Test
    public void loadingSpinnerShowsOnlyAfterItsDelayAndGoesWhenTheWorkEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken before any spinner exists, so the checks below see only what
        // FileScanner adds or removes.
        int before = content.getChildCount();

        FileScanner quick = new FileScanner(activity, 150L);
        // 100 ms is short of the 150 ms delay, so done() comes before the spinner would appear;
        // the 500 ms after it show that nothing appears late.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        quick.done();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertFalse(quick.isShowing());
        assertEquals(before, content.getChildCount());

        FileScanner slow = new FileScanner(activity, 150L);
        // 200 ms passes the 150 ms delay, so the spinner is up as one extra child of the content
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(slow.isShowing());
        assertEquals(before + 1, content.getChildCount());
        // cancel removes the spinner at once; the count is checked without giving the looper more
        // time.
        slow.cancel();
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void growingPoolRunsEveryTaskWithinItsThreadLimit() throws Exception {
        TaskQueue queue = new TaskQueue(0);
        // Core size 0, at most 2 threads, and TaskQueue as both work queue and rejection handler.
        // With six blocked tasks the test expects two threads and four queued, so the pool grows
        // to its limit before holding work, and tasks past the limit are queued rather than
        // dropped.
        java.util.concurrent.ThreadPoolExecutor pool = new java.util.concurrent.ThreadPoolExecutor(0, 2, 15L, TimeUnit.SECONDS, queue, queue);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(6);
        for (int i = 0; i < 6; i++) {
            pool.execute(() -> {
                try {
                    // Each task blocks until release, keeping both threads busy while the pool
                    // size and queue length are checked.
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                done.countDown();
            });
        }
        assertEquals(2, pool.getPoolSize());
        assertEquals(4, queue.size());
        release.countDown();
        // All six finishing within 5 s shows the four queued tasks were run by the two threads.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
    }

    @Test
    public void dialogOwnerTakesKeysFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] seen = new int[1];
        // The listener records the key code and claims only MENU.
        ActiveDialog dialog = new ActiveDialog(activity, 0, (code, event) -> {
            seen[0] = code;
            return code == KeyEvent.KEYCODE_MENU;
        });
        // true comes from the listener's answer for MENU, and seen shows the listener got the key.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(KeyEvent.KEYCODE_MENU, seen[0]);
        // A second dialog gets a different id.
        assertTrue(new ActiveDialog(activity, 0, null).id != dialog.id);
    }

    @Test
    public void rightPinGrantsItsLevelAndRunsTheActionWrongPinDoesNothing() {
        int[] runs = new int[1];
        Function0 action = () -> {
            runs[0]++;
            return kotlin.Unit.INSTANCE;
        };
        // The deadlines are static, so they are zeroed to keep earlier tests from affecting this
        // one.
        PinManager.deadline0 = 0L;
        PinManager.deadline1 = 0L;
        TimerPredicate check = new TimerPredicate(1, action, "1234", true);

        assertEquals(Boolean.FALSE, check.invoke("1235"));
        // Idling runs anything the check posted, so a wrong PIN is shown to run no action.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);
        assertEquals(0L, PinManager.deadline1);

        assertEquals(Boolean.TRUE, check.invoke("1234"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertTrue(PinManager.deadline1 > 0L);
        // Level 1 sets only deadline1; deadline0 stays zero.
        assertEquals(0L, PinManager.deadline0);
    }

    @Test
    public void viewIsStillPositionedOnceThePlatformPositionCallIsFoundMissing() {
        android.view.View view = new android.view.View(Robolectric.buildActivity(Activity.class).setup().get());
        // Forces the path without the fast call; finally restores the static flag so other tests
        // get the default.
        ViewPositionBridge.useFastPath = false;
        try {
            new ViewPositionBridge().setLeftTopRightBottom(view, 1, 2, 30, 40);
        } finally {
            ViewPositionBridge.useFastPath = true;
        }
        assertEquals(1, view.getLeft());
        assertEquals(40, view.getBottom());
    }
}
