package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.RecTestApp;

/**
 * Send to TV: an address typed in (SendToTvHandler 0) is looked at 300 ms later (TaskDispatcher4 7):
 * a valid one is taken off the list of ignored devices before discovery starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class CastRulesTest {

    @Test
    public void aTypedAddressIsNoLongerIgnored() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ignoredAddresses, "localhost\nother-box");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SendToTvHandler(activity, 0).invoke("localhost");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("other-box", Settings2.ignoredAddresses.getValue());
    }
}
