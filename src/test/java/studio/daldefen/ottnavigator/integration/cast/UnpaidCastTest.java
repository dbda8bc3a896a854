package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecTestApp;
import studio.daldefen.ottnavigator.App;

/**
 * An unpaid user who sends a channel to a TV meets the premium gate: the cast menu's
 * startDlnaCast says the feature needs premium and no session starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class UnpaidCastTest {

    @Test
    public void sendingToATvNeedsPremium() {
        Renderer tv = new Renderer("uuid:tv", "Living room", null, null, null, null, null);
        assertFalse(App.instance.isPremium());

        CastManager.startDlnaCast(null, tv);
        ShadowLooper.shadowMainLooper().idle();

        assertNull(DeviceRegistry.playback);
        assertEquals(App.instance.getString(R.string.feature_requires_premium), ShadowToast.getTextOfLatestToast());
    }
}
