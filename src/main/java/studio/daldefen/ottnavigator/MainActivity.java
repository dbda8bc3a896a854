/*
 * Hosts the main browse screen: onCreate builds a BrowseFragment, seeds it with pending channel,
 * VOD or recording targets from launch-intent extras, installs it in the content container and
 * keeps it through mainFragmentRef, which most other methods reach via getBrowseFragment.
 * handleIntent sends VIEW deep links and SEARCH queries straight to a resumed fragment, or, when
 * none is resumed, writes them into the intent's extras under the keys onCreate reads or opens a
 * SearchDialog; onNewIntent defers this to onPostResume until the activity is resumed. Key and
 * touch dispatch first feed the input-mode switcher, then player-overlay shortcuts, and back
 * presses run through a chain of handlers before a two-press exit. onPause and onResume share the
 * static wasScreenOff flag to force a refresh after screen-off, and onResume also decides whether
 * an app-open or interstitial ad is shown.
 */
package studio.daldefen.ottnavigator;

import unnamed.Logger5;
import unnamed.Clock;

import unnamed.Pair3;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.Collections;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdFormat;
import unnamed.AdSchedule;
import unnamed.InterstitialGate;
import unnamed.Ads;
import unnamed.AppEnvironment;
import unnamed.DeviceConfig;
import unnamed.Equality;
import unnamed.Features;
import unnamed.FocusGuard;
import unnamed.KeyNavigationListener;
import unnamed.ArgTask;
import unnamed.FocusTargetTask;
import unnamed.GeneralSettings;
import unnamed.FocusChangeHandler2;
import unnamed.SearchDialog;
import unnamed.Initializer;
import unnamed.InputModeSwitcher;
import unnamed.RequestRateWindow;
import unnamed.LoadState;
import unnamed.NumberInputCommitTask;
import unnamed.DeferredLaunchTask;
import unnamed.Playback;
import unnamed.PlayerOverlayFragment;
import unnamed.ProgressViewTask;
import unnamed.ScreenNames;
import unnamed.SliderFragment;
import unnamed.TextUtil;
import unnamed.UiHelper;
import unnamed.ContentTouchModeListener;
import unnamed.UiController;
import unnamed.UiSettings;
import unnamed.Unreachable;
import unnamed.Pair3;
import unnamed.ContentWindowFocusListener;

public final class MainActivity extends BaseTopLevelActivity {

    /**
     * Wraps enabledFlag as a plain boolean; onCreate uses it to choose the requested screen
     * orientation.
     */
    public static final class FlagHolder {

        public static boolean isEnabled() {
            return (boolean) MainActivity.enabledFlag.getValue();
        }

    }

    /**
     * Set in onCreate to the fragment it commits; null before that, and get() returns null once
     * the fragment is collected. getBrowseFragment adds lifecycle checks on top, while
     * refreshIfVisible, onResume and the tail of dispatchKeyEvent read it directly.
     */
    public WeakReference<BrowseFragment> mainFragmentRef;
    public static final Logger5<Boolean> enabledFlag = new Logger5<>(new Initializer(23));
    /**
     * Holds System.currentTimeMillis() plus Clock.offset.
     */
    public long lastBackPressTime;

    /**
     * Static weak reference replaced on every onCreate, so it points at the most recently created
     * instance.
     */
    public static WeakReference<MainActivity> instance;

    // Makes the helper view unfocusable and moves focus back into the content
    public static boolean restoreFocus(ViewGroup group, View view) {
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        // Both focusable flags are cleared first so the helper view cannot take focus again; on
        // API 26+ restoreDefaultFocus prefers the group's default-focus view, older versions fall
        // back to requestFocus, and the result reports whether focus landed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return group.restoreDefaultFocus();
        }
        return group.requestFocus();
    }

    @Override
    public final String getScreenName() {
        return (String) ScreenNames.main.getValue();
    }

    @Override
    public final void postViewUpdates() {
        // Does nothing unless a resumed, visible fragment exists.
        final BrowseFragment frag = getBrowseFragment();
        if (frag == null) return;

        // With showProgressDelayed the progress view is hidden 500 ms later by ProgressViewTask
        // through a weak reference (null when there is no view); otherwise it is hidden at once.
        if (App.Companion.config().showProgressDelayed) {
            View progress = frag.views.progressView;
            WeakReference<View> progressRef = progress != null ? new WeakReference<>(progress) : null;
            ((Handler) Clock.mainHandler.getValue()).postDelayed(new ProgressViewTask(progressRef, frag), 500L);
        } else {
            View v = frag.views.progressView;
            if (v != null) v.setVisibility(View.GONE);
        }
        // The focus task is posted rather than run inline, so it runs only after the current
        // main-thread message finishes.
        View focus = frag.views.focusTarget;
        WeakReference<View> focusRef = focus != null ? new WeakReference<>(focus) : null;
        ((Handler) Clock.mainHandler.getValue()).post(new FocusTargetTask(focusRef, frag));
    }

    @Override
    public final void refreshIfVisible()
    {
        // Unlike getBrowseFragment, the lifecycle-state checks are skipped. Only the conditions
        // below gate the refresh.
        BrowseFragment frag = mainFragmentRef != null ? mainFragmentRef.get() : null;
        // Only requires the fragment to be added and to have a view, so it can refresh while
        // paused or hidden, unlike getBrowseFragment.
        if (frag != null && frag.isAdded() && frag.getView() != null) {
            frag.refresh();
        }
    }

    @Override
    public final void resumeWallpaperGlow() {
        // The base-class glow is resumed first; the fragment's own glow restarts only when the
        // fragment, its views holder and the glow all exist.
        super.resumeWallpaperGlow();
        BrowseFragment frag = getBrowseFragment();
        if(frag != null) {
            BrowseFragment.Views views = frag.views;
            if(views != null) {
                WallpaperGlow glow = views.glow;
                if (glow != null)
                    glow.restart();
            }
        }
    }

    public final BrowseFragment getBrowseFragment()
    {
        final WeakReference<BrowseFragment> fragRef = mainFragmentRef;
        // Returns the fragment only when it is added, not being removed, resumed and not hidden;
        // any failing check gives null, and callers then fall back (intent extras, SearchDialog)
        // instead of touching the fragment.
        final BrowseFragment frag = fragRef != null ? fragRef.get() : null;
        // 7 is the fragment's resumed state
        if (frag == null || !frag.isAdded() || frag.isRemoving() || !frag.isResumed() || frag.isHidden()) return null;
        return frag;
    }

    public final void handleIntent(final Intent inIntent)
    {
        // With an override profile, a non-empty SEARCH query always opens a SearchDialog and
        // returns; VIEW and any other action break out and continue into the general handling
        // below.
        if (AppEnvironment.overrideProfile != null) {
            final String inAction = inIntent != null ? inIntent.getAction() : null;
            if (inAction != null) {
                switch (inAction) {
                case "android.intent.action.VIEW":
                    final Uri inUri = inIntent.getData();
                    if (inUri != null) {
                        Equality.areEqual(inUri.getScheme(), getPackageName());
                    }
                    break;
                case "android.intent.action.SEARCH":
                    final String query = inIntent.getStringExtra("query");
                    // A missing or empty query ends handling with no effect.
                    if (query == null || query.length() == 0) return;

                    new SearchDialog(MainActivity.this, Collections.singletonList(query), null, null, 28);
                    return;
                }
            }
        }

        final String inAction = inIntent != null ? inIntent.getAction() : null;
        if (inAction != null) {
            switch (inAction) {
            case "android.intent.action.VIEW":
                final Uri inUri = inIntent.getData();
                // Only URIs whose scheme equals the package name are handled. Example: host "vod",
                // last path segment "abc" and play=1 give vod_id "abc" and play true; any other
                // play value, or none, gives false.
                if (inUri != null && Equality.areEqual(inUri.getScheme(), getPackageName())) {
                    // <package>://channel/<id> or <package>://vod/<id> (?play=1)
                    final String host = inUri.getHost();
                    // A null host breaks out of the outer switch and handling ends; hosts other
                    // than channel and vod also reach the break after this switch.
                    if (host == null) {
                        break;
                    }
                    switch (host) {
                    case "channel": {
                        String ch_id = inUri.getLastPathSegment();
                        if (ch_id == null) {
                            return;
                        }
                        BrowseFragment frag = getBrowseFragment();
                        if (frag != null) {
                            // A new channel target clears any pending time, so an earlier time
                            // pair is not carried over to this channel.
                            frag.pendingChannelId = ch_id;
                            frag.pendingChannelTime = null;
                            // DeferredLaunchTask runs immediately only when bit 2 of
                            // LoadState.flags is set; otherwise the id is only stored on the
                            // fragment.
                            if ((LoadState.flags & 2) == 2) {
                                new DeferredLaunchTask(frag.handler, frag).run();
                            }
                            return;
                        }
                        // No resumed fragment: the id goes into the intent's extras under the key
                        // onCreate reads.
                        inIntent.putExtra("_auto_open_ch_id", ch_id);
                        return;
                    }
                    case "vod": {
                        String vod_id = inUri.getLastPathSegment();
                        if (vod_id == null) {
                            return;
                        }

                        String queryPlay = inUri.getQueryParameter("play");
                        // areEqual compares the raw parameter, so a null (absent) play parameter
                        // gives false.
                        boolean play = Equality.areEqual(queryPlay, "1");

                        BrowseFragment frag = getBrowseFragment();
                        if (frag == null) {
                            inIntent.putExtra("_auto_open_vod_id", vod_id);
                            inIntent.putExtra("_auto_play_vod", play);
                            return;
                        }
                        frag.pendingVod = vod_id;
                        frag.pendingVodFlag = play;
                        // Same as the channel case, but gated on bit 0x80 of LoadState.flags.
                        if ((LoadState.flags & 0x80) == 0x80) {
                            new DeferredLaunchTask(frag.handler, frag).run();
                        }
                        return;
                    }
                    }
                }
                break;
            case "android.intent.action.SEARCH":
                final String query = inIntent.getStringExtra("query");
                if (query == null || query.length() == 0) return;

                BrowseFragment frag = getBrowseFragment();
                // A non-null result from getBrowseFragment is already added; the view check
                // additionally requires its view to exist before search is opened inside it, else
                // a standalone SearchDialog is used.
                boolean hasSearch = frag != null && frag.isAdded() && frag.getView() != null;
                if (hasSearch) {
                    BrowseFragment.openSearch(frag, Collections.singletonList(query), 2);
                } else {
                    new SearchDialog(MainActivity.this, Collections.singletonList(query), null, null, 28);
                }
                return;
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent in)
    {
        // Mode-switch tracking never consumes the key; the event always continues to the checks
        // below.
        if (InputModeSwitcher.enabled) {
            final RequestRateWindow tm = (RequestRateWindow) InputModeSwitcher.state.getValue();
            // Null state turns the switcher off, so later events skip this block entirely.
            if (tm == null) {
                InputModeSwitcher.enabled = false;
            } else if (in.getAction() == KeyEvent.ACTION_DOWN && in.getRepeatCount() == 0) {
                // Only first presses (repeat count 0) of the five D-pad keys are counted.
                switch (in.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // keys from the soft keyboard or typed into a text field don't count
                    final boolean isSimulated = (in.getFlags() & KeyEvent.FLAG_SOFT_KEYBOARD) != 0;
                    final View current = getCurrentFocus();
                    if (isSimulated || current instanceof EditText) {
                        break;
                    }

                    // elapsedRealtime is monotonic, so counting is not affected by wall-clock
                    // changes.
                    long curTime = SystemClock.elapsedRealtime();
                    boolean swap = false;
                    // In ToTv mode each counted press goes to tryRecord, and a true result
                    // switches the app to TV mode.
                    switch(tm.mode) {
                    case ToTv:
                        swap = tm.tryRecord(curTime);
                        break;
                    case ToTouch:
                        // a key press cancels a pending switch to touch mode
                        tm.count = 0;
                        break;
                    // Any other mode fails through Unreachable and the key is reported unhandled
                    // without normal dispatch.
                    default: Unreachable.fail(); return false;
                    }

                    if (swap) {
                        InputModeSwitcher.switchTo(MainActivity.this, InputModeSwitcher.Mode.ToTv);
                    }

                    break;
                }
            }
        }

        // Player-overlay shortcuts apply only when the base class reports no active overlays and
        // the overlay is the resumed current child of a visible fragment.
        if (activeOverlays.isEmpty()) {
            BrowseFragment frag = getBrowseFragment();
            Fragment overlay = frag != null ? frag.currentChild() : null;
            if (overlay instanceof PlayerOverlayFragment) {
                // 7 is the fragment's resumed state
                PlayerOverlayFragment vol = ((PlayerOverlayFragment) overlay).isResumed() ? ((PlayerOverlayFragment) overlay) : null;
                if (vol != null) {
                    // Every key event, up or down, refreshes the overlay's interaction time before
                    // deciding consumption.
                    vol.lastInteractionTime = SystemClock.elapsedRealtime();

                    boolean consumed = false;
                    keyHandling: {
                        if (vol.popup != null) {
                            // While a popup is open, key-up events are swallowed without closing
                            // it; a key-down closes it and continues only for keys in
                            // PASS_THROUGH_KEYS.
                            if (in.getAction() == KeyEvent.ACTION_UP) {
                                consumed = true;
                                break keyHandling;
                            }
                            // an open popup is closed; only some keys go on to the player
                            boolean passThrough = PlayerOverlayFragment.PASS_THROUGH_KEYS.contains(in.getKeyCode());
                            vol.hidePopup();
                            if (!passThrough) {
                                consumed = true;
                                break keyHandling;
                            }
                        }

                        if (in.getAction() != KeyEvent.ACTION_DOWN) {
                            // Non-down actions are consumed exactly when the key is in
                            // CONSUMED_KEYS; no action is performed for them.
                            consumed = PlayerOverlayFragment.CONSUMED_KEYS.contains(in.getKeyCode());
                        } else {
                            FragmentActivity act = vol.getActivity();
                            // If the overlay is detached (no activity), no key-down is consumed
                            // here.
                            if (act != null) {
                                switch (in.getKeyCode()) {
                                case KeyEvent.KEYCODE_CHANNEL_UP:
                                case KeyEvent.KEYCODE_MEDIA_NEXT:
                                    // true moves up for CHANNEL_UP and MEDIA_NEXT; false moves
                                    // down for CHANNEL_DOWN and MEDIA_PREVIOUS.
                                    vol.switchChannel(true, true);
                                    consumed = true;
                                    break;
                                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                    vol.switchChannel(false, true);
                                    consumed = true;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                case KeyEvent.KEYCODE_HEADSETHOOK:
                                    Playback.togglePlay(act);
                                    consumed = true;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                    Playback.play(act);
                                    consumed = true;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                    Playback.pause();
                                    consumed = true;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_STOP:
                                    Playback.stop();
                                    consumed = true;
                                    break;
                                default: {
                                        int keyCode = in.getKeyCode();
                                        // KEYCODE_0 to KEYCODE_9 are consecutive, so subtracting
                                        // KEYCODE_0 yields the digit.
                                        if (KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                                            int i = in.getKeyCode() - KeyEvent.KEYCODE_0;
                                            // digits are collected into a channel number
                                            FragmentActivity vol_act = vol.getActivity();
                                            if (vol_act != null && PlayerOverlayFragment.acceptsNumberInput(vol_act))
                                            {
                                                String curLabel = vol.numberInput;
                                                // Example: input "123" plus 4 gives "1234"; pressing
                                                // 5 next gives "2345", since only the last four
                                                // characters are kept.
                                                String newLabel = TextUtil.lastChars(4, curLabel + i); // max 4 symbols
                                                vol.numberInput = newLabel;
                                                vol.showNumberInput(null, newLabel);

                                                ((Handler) Clock.mainHandler.getValue()).postDelayed(
                                                        new NumberInputCommitTask(new WeakReference<>(vol.numberLayout), vol, newLabel, vol_act),
                                                        1500L);
                                            }
                                            // Digits are consumed even when number input is not
                                            // accepted, so they never reach normal dispatch while
                                            // the overlay is showing.
                                            consumed = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (consumed) {
                        return true;
                    }
                }
            }

        }

        // The reference is read directly, so the UI controller sees key events even when the
        // fragment is paused or hidden.
        final WeakReference<BrowseFragment> fragRef = mainFragmentRef;
        final BrowseFragment frag = fragRef != null ? fragRef.get() : null;
        UiController ux2 = frag != null ? frag.uiController : null;
        if (ux2 != null) {
            // The controller holds the current event only during super dispatch; finally clears it
            // even if dispatch throws.
            ux2.setKeyEvent(in);
            try {
                return super.dispatchKeyEvent(in);
            } finally {
                ux2.setKeyEvent(null);
            }
        }
        return super.dispatchKeyEvent(in);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent in)
    {
        boolean consumed = false;
        if (InputModeSwitcher.enabled) {
            final RequestRateWindow tm = (RequestRateWindow) InputModeSwitcher.state.getValue();
            if (tm == null) {
                InputModeSwitcher.enabled = false;
            } else if (in.getActionMasked() == MotionEvent.ACTION_DOWN) {
                final int source = in.getSource();
                // All touch-screen source bits must be set, and virtual devices are excluded, so
                // only real touch screens count.
                final boolean isTouchScreen = (source & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN;
                final InputDevice device = isTouchScreen ? in.getDevice() : null;
                if (isTouchScreen && device != null && !device.isVirtual()) {
                    // user touched a real screen
                    long curTime = SystemClock.elapsedRealtime();
                    // A real touch resets the count in ToTv mode and is recorded in ToTouch mode,
                    // where a true tryRecord switches to touch mode.
                    switch(tm.mode) {
                    case ToTv:
                        tm.count = 0;
                        break;
                    case ToTouch:
                        consumed = tm.tryRecord(curTime);
                        break;
                    default: Unreachable.fail(); return false;
                    }

                    // consumed only controls the mode switch; the touch is always passed to super
                    // below.
                    if (consumed) {
                        InputModeSwitcher.switchTo(MainActivity.this, InputModeSwitcher.Mode.ToTouch);
                    }
                } else {
                    if (tm.mode == InputModeSwitcher.Mode.ToTv) {
                        // other pointer input resets a pending switch to TV mode
                        tm.count = 0;
                    }
                }
            }
        }

        BrowseFragment frag = getBrowseFragment();
        Fragment overlay = frag != null ? frag.currentChild() : null;
        PlayerOverlayFragment volOverlay = overlay instanceof PlayerOverlayFragment ? (PlayerOverlayFragment) overlay : null;
        if (volOverlay != null) {
            // Touches refresh the overlay's interaction time without the active-overlay and
            // overlay-resumed checks used for keys.
            volOverlay.lastInteractionTime = SystemClock.elapsedRealtime();
        }

        return super.dispatchTouchEvent(in);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        final BrowseFragment frag = getBrowseFragment();
        final Fragment child = (frag != null) ? frag.currentChild() : null;
        UiController ux2 = (frag != null) ? frag.uiController : null;
        // When the UI controller is active, fragment navigation is tried first and then the
        // controller's own back handling; the fragment is fetched again before each step, since
        // the previous step may change its state.
        if (ux2 != null && ux2.isActive()) {
            BrowseFragment current = getBrowseFragment();
            if (current != null && current.navigateBack()) return;
            current = getBrowseFragment();
            if (current != null) {
                UiController currentUx = current.uiController;
                if (currentUx != null && currentUx.handleBack()) return;
            }
        } else if (child instanceof SliderFragment) {
            final SliderFragment fSlider = (SliderFragment) child;
            // The slider handles back only while it is added, not being removed, attached to a
            // window and visible.
            if (fSlider.isAdded() && !fSlider.isRemoving()) {
                if(fSlider.getView() != null && fSlider.getView().getWindowToken() != null &&
                        fSlider.getView().getVisibility() == View.VISIBLE) {
                    final boolean consumed = fSlider.handleBackPress();
                    if (consumed) return;
                }
            }
        }

        final BrowseFragment frag2 = getBrowseFragment();
        // Reached when the earlier handlers did not consume the press, so navigateBack can be
        // tried a second time.
        if (frag2 != null && frag2.navigateBack()) return;

        // For premium users with ignoreBackExit on, back never exits from the root screen.
        if (UiSettings.ignoreBackExit.isOn(true) && App.instance.isPremium()) return;

        // a second press within two seconds exits
        if (lastBackPressTime + 2000L < System.currentTimeMillis() + Clock.offset) {
            UiHelper.showMessageNoDuration(UiHelper.instance, MainActivity.this, App.instance.getString(R.string.press_back_once_more_to_exit));
            lastBackPressTime = System.currentTimeMillis() + Clock.offset;
            return;
        }
        // killOnExit removes the task and shuts the app down instead of using default back
        // handling.
        if (GeneralSettings.killOnExit.isOn()) {
            finishAndRemoveTask();
            App.instance.shutdown(this, false);
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);

        // With the flag on, rotation follows the user; otherwise only a requested USER orientation
        // is replaced with sensor landscape, and any other value is kept.
        if (FlagHolder.isEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        BrowseFragment fragment = new BrowseFragment();
        // A fresh launch or a screen-off recreation marks the new fragment for refresh; the flag
        // is consumed here so onResume does not act on it again.
        if (wasScreenOff || savedInstanceState == null) {
            fragment.needsRefresh = true;
            wasScreenOff = false;
        }

        final Intent inIntent = getIntent();
        Bundle inBundle = inIntent != null ? inIntent.getExtras() : null;
        String open_id = inBundle != null ? inBundle.getString("_auto_open_ch_id") : null;
        if (open_id != null) {
            fragment.pendingChannelId = open_id;

            final Intent inIntent2 = getIntent();
            Bundle inBundle2 = inIntent2 != null ? inIntent2.getExtras() : null;
            // Bundle.getLong returns 0 for a missing key, so a time pair is attached only for a
            // positive start. Example: from 1000 and pos 0 give pair (1000, 0); from 0 gives no
            // pair.
            long vid_from = inBundle2 != null ? inBundle2.getLong("_auto_open_vid_from") : 0L;

            final Intent inIntent3 = getIntent();
            Bundle inBundle3 = inIntent3 != null ? inIntent3.getExtras() : null;
            long vid_pos = inBundle3 != null ? inBundle3.getLong("_auto_open_vid_pos") : 0L;

            if (vid_from > 0L) {
                fragment.pendingChannelTime = new Pair3<>(vid_from, vid_pos);
            }
        }

        // inBundle is re-read from the current intent inline; a missing extra leaves pendingVod
        // untouched.
        String open_vid_id = inIntent != null ? ((inBundle = inIntent.getExtras()) != null ? inBundle.getString("_auto_open_vod_id") : null) : null;
        if (open_vid_id != null) {
            fragment.pendingVod = open_vid_id;

            final Intent inIntent2 = getIntent();
            boolean play_vid = false;
            Bundle inBundle2 = inIntent2 != null ? inIntent2.getExtras() : null;
            if (inBundle2 != null) {
                play_vid = inBundle2.getBoolean("_auto_play_vod", false);
            }

            fragment.pendingVodFlag = play_vid;
        }

        String open_rec_id = inIntent != null ? ((inBundle = inIntent.getExtras()) != null ? inBundle.getString("_auto_open_rec_id") : null) : null;
        if (open_rec_id != null) {
            fragment.pendingRec = open_rec_id;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, fragment);
        // The commit runs asynchronously, so the fragment is not yet resumed during the
        // handleIntent call at the end of onCreate, and getBrowseFragment returns null there.
        // commitAllowingStateLoss does not throw if state was already saved.
        transaction.commitAllowingStateLoss();

        // Every creation installs a fresh fragment with replace, so the reference always points at
        // the one just committed.
        mainFragmentRef = new WeakReference<>(fragment);

        // When the device config enables it, a focus guard keeps focus inside the content view.
        if (DeviceConfig.current().focusGuard.enabled) {
            final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            if (contentView != null) {
                // hidden 1x1 view used to bring focus back into the content
                final View focusReceiver = new View(this);
                focusReceiver.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                focusReceiver.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                focusReceiver.setFocusable(false);
                // Index 0 puts the 1x1 view first in the content view, behind the fragment's
                // views; it stays non-focusable and hidden from accessibility.
                contentView.addView(focusReceiver, 0);

                final ArgTask restorer = new ArgTask(focusReceiver, contentView, 8);
                final FocusGuard guard = new FocusGuard(contentView, focusReceiver, restorer, this, 0);
                focusReceiver.setOnKeyListener(new KeyNavigationListener(contentView, focusReceiver, restorer, 0));

                // The same guard is informed of touch-mode, global focus and window-focus changes,
                // and posting it runs it once after the current message.
                final ViewTreeObserver vOb = contentView.getViewTreeObserver();
                vOb.addOnTouchModeChangeListener(new ContentTouchModeListener(contentView, guard, 1));
                vOb.addOnGlobalFocusChangeListener(new FocusChangeHandler2(contentView, guard, 0));
                vOb.addOnWindowFocusChangeListener(new ContentWindowFocusListener(contentView, guard));
                contentView.post(guard);
            }
        }

        // Runs last so the fragment and mainFragmentRef already exist when the intent is routed.
        handleIntent(getIntent());
    }

    @Override
    public final void onDestroy() {
        // Playback stops only when the activity is really finishing, not when it is destroyed for
        // recreation such as a configuration change.
        if (isFinishing()) {
            Playback.stop();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent ev) {
        if(keyCode == KeyEvent.KEYCODE_SEARCH) {
            // Without search support the key goes to default handling; otherwise it is always
            // consumed, and non-premium users only get a message.
            if(Features.isSearchAvailable()) {
                if (App.instance.isPremium()) {
                    BrowseFragment frag = getBrowseFragment();
                    // Search opens inside the fragment when it is resumed with a view; otherwise a
                    // standalone SearchDialog is used.
                    if (frag == null || !frag.isAdded() || frag.getView() == null) {
                        frag = null;
                    }
                    if (frag != null) {
                        BrowseFragment.openSearch(frag, null, 1);
                        return true;
                    }
                    new SearchDialog(MainActivity.this, null, null, null, 26);
                    return true;
                }
                UiHelper.showMessageNoDuration(UiHelper.instance, this, App.instance.getString(R.string.feature_requires_premium));
                return true;
            }
        }
        return super.onKeyDown(keyCode, ev);
    }

    /**
     * Holds only the latest intent that arrived before resume; a second one replaces the first.
     */
    private Intent pendingNewIntent;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launch intent, because setIntent is not called. While
        // paused, the fragment is not resumed yet, so the intent is handled in onPostResume.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            pendingNewIntent = intent;
            return;
        }
        handleIntent(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        final Intent pending = pendingNewIntent;
        // Cleared before handling, so each pending intent is handled once; super.onPostResume runs
        // first so the fragment is resumed by then.
        if (pending != null) {
            pendingNewIntent = null;
            handleIntent(pending);
        }
    }

    /**
     * Static, so it survives recreation of the activity; set in onPause and consumed by the next
     * onCreate or onResume.
     */
    public static boolean wasScreenOff;

    @Override
    public final void onPause() {
        super.onPause();

        // Only when the device config tracks it and the activity is not finishing; isInteractive
        // false means the screen was off when pausing.
        if (DeviceConfig.current().trackScreenOff && !isFinishing()) {
            // check if app minimized via screen off
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if(pm != null && !pm.isInteractive()) {
                wasScreenOff = true;
            }
        }
    }

    @Override
    public final void onResume() {
        // The refresh mark is set before super.onResume, i.e. before the fragment resumes, and the
        // flag is cleared.
        if(wasScreenOff) {
            final WeakReference<BrowseFragment> fragRef = mainFragmentRef;
            BrowseFragment frag = fragRef != null ? fragRef.get() : null;
            if (frag != null) {
                frag.needsRefresh = true;
            }
            wasScreenOff = false;
        }
        super.onResume();

        // InterstitialGate.activityRef (set by SettingsLambda 14 on the return) is consumed here and cleared on every resume.
        boolean wasLastShown = (InterstitialGate.activityRef != null ? InterstitialGate.activityRef.get() : null) == this;
        InterstitialGate.activityRef = null;
        // All three must hold: a recorded background time, a return within backgroundWindow of it,
        // and minInterval elapsed since lastShownAt. Example: backgrounded at 100,000 with window
        // 60,000 qualifies at 130,000 but not at 170,000. Resetting backgroundedAt to 0 means a
        // later resume qualifies only after a new background time is recorded.
        boolean startedFromIconLauncher = AdSchedule.backgroundedAt != 0L &&
                AdSchedule.backgroundedAt + AdSchedule.backgroundWindow >= System.currentTimeMillis() + Clock.offset &&
                AdSchedule.lastShownAt + AdSchedule.minInterval < System.currentTimeMillis() + Clock.offset;
        AdSchedule.backgroundedAt = 0L;

        AdFormat n = AdFormat.AppOpen;
        boolean shown = false;

        // The app-open ad needs the feature on, a config with app-open and app ids, and a
        // successful show; when wasLastShown is true the interstitial branch is never tried, even
        // if app-open was not shown.
        if(wasLastShown) {
            if(AdSchedule.appOpenEnabled()) {
                final AdConfig ch = Ads.config;
                if (ch != null && ch.isSet(ch.appOpenId) && ch.isSet(ch.appId) && Ads.provider.show(n, this, new AdCallback(n, ch, 2))) {
                    shown = true;
                }
            }
        } else if (startedFromIconLauncher && AdSchedule.interstitialEnabled()) {
            final AdConfig ch = Ads.config;
            if (ch != null && ch.isSet(ch.interstitialId) && ch.isSet(ch.appId)) {
                AdFormat in = AdFormat.Interstitial;
                shown = Ads.provider.show(in, this, new AdCallback(in, ch, 2));
            }
        }

        // A shown ad of either format skips preloading; otherwise, with app-open enabled, the
        // AppOpen format is preloaded.
        if (!shown && AdSchedule.appOpenEnabled()) {
            Ads.preload(n, this);
        }
    }

}
