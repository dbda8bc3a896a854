package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Send to TV: an address typed in (SendToTvHandler 0) is looked at 300 ms later by TaskDispatcher4 7,
 * built here as the handler builds it: a valid one is taken off the list of ignored devices before
 * the handler's callback (CallbackTask3 11, posted to the main thread) starts discovery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastRulesTest {

    @Test
    public void aTypedAddressIsNoLongerIgnored() {
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Settings2.AnalyticsLogger.put(Settings2.Companion, Settings2.ignoredAddresses, "localhost\nother-box");
        new TaskDispatcher4("localhost", new CallbackTask3(null, "localhost", 11), 7).invoke();
        assertEquals("other-box", Settings2.ignoredAddresses.getValue());
    }

    /** A media key press comes as a key down and a key up; playback toggles once for it. */
    @Test
    public void aMediaKeyPressTogglesPlaybackOnce() {
        int[] toggles = {0};
        RemoteMediaClient client = new RemoteMediaClient(new zzap(null)) {
            @Override
            public void togglePlayback() {
                toggles[0]++;
            }
        };
        MediaKeyCallback callback = new MediaKeyCallback(new CastComponents(new CastMediaControl(client)));
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            callback.onMediaButtonEvent(new Intent().putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        }
        assertEquals(1, toggles[0]);
    }
}
