/*
 * Tests AdShowGate's static state. config holds the ad ids, tracker is the controller asked to
 * show ads, and shownFlags and nextAllowedTimes are indexed by AdType ordinal. A slot's flag stays
 * set from a show request until the shown callback runs. reset restores all of this state after
 * each test because it outlives the test instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ad path asks for an ad, gets none from the stand-in, and goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {

    /** A controller that always has an ad ready and records what it was asked to show. */
    static final class ReadyController extends AdController {
        /**
         * shown lists each type show was asked for, and onShown lists the matching callbacks in
         * the same order, so a test can finish a show later.
         */
        final List<AdType> shown = new ArrayList<>();
        final List<Function0> onShown = new ArrayList<>();

        @Override public void init(Context context) { }
        @Override public void loadAd(AdType type, Activity activity, AdLoadCallback listener) { }
        @Override public boolean isAdReady(AdType type) { return true; }
        @Override public boolean showAd(AdType type, Activity activity, Function0 callback) {
            shown.add(type);
            onShown.add(callback);
            return true;
        }
        /**
         * Returns the container itself, so there is a non-null view without building a banner.
         */
        @Override public View createBanner(ViewGroup viewGroup, FragmentActivity activity) { return viewGroup; }
        @Override public void showBanner(View view, FragmentActivity activity, boolean blocking) { }
        @Override public void releaseBanner(View view) { }
        @Override public void stopBanner() { }
    }

    /**
     * The tracker in place before any test runs, restored after each test.
     */
    private final AdController original = AdShowGate.tracker;

    @After
    public void reset() {
        AdShowGate.tracker = original;
        AdShowGate.config = null;
        java.util.Arrays.fill(AdShowGate.shownFlags, false);
        java.util.Arrays.fill(AdShowGate.nextAllowedTimes, 0L);
    }

    /**
     * With the default tracker and a full config, no ad is marked shown, Ads.show reports false,
     * and the activity keeps running.
     */
    @Test
    public void noAdAvailableAndTheProgramGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdShowGate.config = new AdConfig("app", "open", "inter");
        AdShowGate.show(AdType.Interstitial, activity);
        assertFalse(AdShowGate.shownFlags[AdType.Interstitial.ordinal()]);
        assertFalse(Ads.show(AdType.Interstitial, activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gateShowsOneAdPerSlotAtATimeAndOnlyWithItsIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReadyController ads = new ReadyController();
        AdShowGate.tracker = ads;

        AdShowGate.show(AdType.Interstitial, activity);
        // With config still null the gate asks the controller for nothing.
        assertTrue("no config: no ad", ads.shown.isEmpty());

        AdShowGate.config = new AdConfig("app", " ", "inter");
        AdShowGate.show(AdType.AppOpen, activity);
        // A blank app-open id blocks only AppOpen; the interstitial id stays usable.
        assertTrue("blank app-open id: no app-open ad", ads.shown.isEmpty());

        AdShowGate.show(AdType.Interstitial, activity);
        AdShowGate.show(AdType.Interstitial, activity);
        // The first call sets the Interstitial flag, so the second is dropped while the first ad
        // is still pending.
        assertEquals("a second ask while the first is on its way is dropped", 1, ads.shown.size());

        // Running the stored callback clears the flag, which lets the next request through.
        ads.onShown.get(0).invoke();
        AdShowGate.show(AdType.Interstitial, activity);
        assertEquals("once shown, the slot may show its next ad", 2, ads.shown.size());

        AdShowGate.nextAllowedTimes[AdType.Interstitial.ordinal()] = System.currentTimeMillis() + 60_000L;
        // The flag is cleared, but the next allowed time a minute ahead still blocks the slot.
        AdShowGate.shownFlags[AdType.Interstitial.ordinal()] = false;
        AdShowGate.show(AdType.Interstitial, activity);
        assertEquals("before the slot's next allowed time: no ad", 2, ads.shown.size());

        // A null app id blocks every slot, even after all flags are cleared.
        AdShowGate.config = new AdConfig(null, "open", "inter");
        java.util.Arrays.fill(AdShowGate.shownFlags, false);
        AdShowGate.show(AdType.AppOpen, activity);
        assertEquals("no SDK app id: no ad", 2, ads.shown.size());
    }

    /**
     * A return from the background reaches the resume handler (SettingsLambda 14, the callback
     * ForegroundTracker is built with): it takes the time of the last interstitial once.
     */
    @Test
    @Config(application = studio.daldefen.ottnavigator.AppStd.class)
    public void returnFromTheBackgroundRunsTheResumeHandler() {
        org.robolectric.android.controller.ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping the only activity sends the app to the background; starting it
        // again is the return to the foreground.
        screen.pause().stop();
        InterstitialGate.lastAdTime = 1L;
        screen.start();
        // The handler resets the last interstitial time from 1 to 0.
        assertEquals(0L, InterstitialGate.lastAdTime);
    }
}
