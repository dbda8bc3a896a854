package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.RecTestApp;
import unnamed.CacheInvalidator;

/** Caches registered on the Application are dropped from a critical trim level on, not before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class CacheInvalidatorTest {
    @Test
    public void listenersRunOnCriticalTrimOnly() {
        App app = (App) RuntimeEnvironment.getApplication();
        AtomicInteger evictions = new AtomicInteger();
        ((CacheInvalidator) app.getApplicationContext()).addListener(evictions::incrementAndGet);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(0, evictions.get());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(2, evictions.get());
    }
}
