/*
 * Runs three separate checks of shared helpers. A lazy holder runs its supplier once,
 * Clock.currentTimeMillis shifts system time by Clock.offset, and Clock posting runs tasks on the
 * main looper unless they are cancelled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Rules the shared kernel gives every job: lazy values, server time, main-thread posting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KernelCoreTest {

    /**
     * Clock.offset is static, so it is reset after each test to keep a shifted clock from leaking
     * into others.
     */
    @After
    public void resetOffset() {
        Clock.offset = 0;
    }

    @Test
    public void lazyHolderComputesOnce() {
        AtomicInteger runs = new AtomicInteger();
        Logger5<Integer> holder = new Logger5<>(() -> runs.incrementAndGet());
        // The supplier has not run before the first getValue.
        assertFalse(holder.isInitialized());
        assertEquals(1, (int) holder.getValue());
        assertEquals(1, (int) holder.getValue());
        assertEquals(1, runs.get());
    }

    @Test
    public void nowFollowsServerTimeOffset() {
        Clock.offset = -3_600_000L;
        long before = System.currentTimeMillis();
        long now = Clock.currentTimeMillis();
        // The call is bracketed by system reads before and after, so its value must lie within
        // that window moved back one hour.
        assertTrue(now >= before - 3_600_000L && now <= System.currentTimeMillis() - 3_600_000L);
    }

    @Test
    public void postedTaskRunsOnMainLooperAndCancelledOneDoesNot() {
        AtomicInteger runs = new AtomicInteger();
        Function0 task = () -> runs.incrementAndGet();
        Function0 cancelled = () -> runs.addAndGet(100);
        Clock.postDelayed(1000L, cancelled);
        Clock.cancel(cancelled);
        Clock.post(task);
        // Robolectric's main looper holds posted work until idled, so nothing has run yet.
        assertEquals(0, runs.get());
        // Two seconds covers the 1000 ms delay, so the cancelled task would have added 100 had
        // cancel not removed it. A total of 1 shows only the plain post ran.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, runs.get());
    }
}
