/*
 * Runs the video-on-demand player screen. onCreate builds a VodPlayPresenter, gives it its
 * handler, intent state, view holder and ChannelSettings, registers it with CastManager and starts
 * a PlaybackTicker; onDestroy removes that registration. Key input passes through the portrait
 * panel (uiManager), then the ChannelSettings panel state, then configured key actions, and
 * finally seeking. onKeyDown and onKeyUp share the presenter's pendingSeekTarget and screenLocked.
 * Lifecycle callbacks work with ActivityPlaybackHook: while backgroundEntered is set, onStop
 * leaves the player running and onDestroy does the release instead.
 */
package studio.daldefen.ottnavigator;

import kotlin.NoWhenBranchMatchedException;

import unnamed.Function0;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.player.ActivityPlaybackHook;
import studio.daldefen.ottnavigator.integration.player.PlaybackController;
import studio.daldefen.ottnavigator.integration.player.PlayerControl;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.TabBarView;

import unnamed.ActionHelper;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.CastHelper;
import unnamed.Clock;
import unnamed.DisplayModeSwitcher;
import unnamed.ExoPlayerWrapper;
import unnamed.IndexedClickListener;
import unnamed.IterableUtils;
import unnamed.KeyCodeSets;
import unnamed.Logger5;
import unnamed.BackgroundAudio;
import unnamed.OverlayPanel;
import unnamed.OrientationController;
import unnamed.KeyCode;
import unnamed.Geometry;
import unnamed.RetryController;
import unnamed.ScreenNames;
import unnamed.UiHelper;
import unnamed.UiHandler;

/**
 * controller stays null until the end of onCreate, so every override checks it before use and
 * falls back to the superclass behaviour when it is null.
 */
public class VodPlayActivity extends BaseTopLevelActivity implements IVodPlayScreen {
    public static final int DEFAULT_ZERO = 0;
    public VodPlayPresenter controller;
    public final VodPortraitPanel uiManager = new VodPortraitPanel(this);
    /**
     * The lambda reads controller each time it is invoked, not when the field is built. It
     * therefore returns null before onCreate assigns the presenter, and the presenter's
     * playbackCallbacks afterwards.
     */
    public final ActivityPlaybackHook playbackHandler = new ActivityPlaybackHook(this,
            () -> controller != null ? controller.playbackCallbacks : null);

    @Override
    public final String getScreenName() {
        return (String) ScreenNames.vodPlay.getValue();
    }

    @Override
    public final boolean isPlayerActivity() {
        return true;
    }

    @Override
    public final void refreshLayout() {
        // Only devices with a portrait mode react. The panel and then the presenter get a null
        // configuration, the same pair of calls that onConfigurationChanged makes with a real one.
        Logger5 logger = Clock.provider;
        if (OrientationController.Device.hasPortraitMode()) {
            uiManager.applyConfiguration(null);
            VodPlayPresenter presenter = controller;
            if (presenter != null) {
                presenter.onConfigurationChanged(null);
            }
        }
    }

    /**
     * Returns false without trying in these cases: below API 26, already in picture-in-picture,
     * while a cast session is active, or when the device lacks the picture-in-picture feature. Any
     * exception from building or entering the mode is reported to Clock.reportError and also gives
     * false.
     */
    public final boolean tryEnterPictureInPicture() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && !isInPictureInPictureMode()) {
            WeakReference contextRef = CastManager.callbackRef;
            if (!CastManager.isActiveSession()
                    && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                try {
                    VodPlayPresenter presenter = controller;
                    int width;
                    // The presenter's video size is read only when a presenter exists. A missing
                    // presenter, or a zero or negative dimension, makes the aspect ratio fall back
                    // to 16:9.
                    if (presenter != null) {
                        width = presenter.videoWidth;
                    } else {
                        width = 0;
                    }
                    int height;
                    if (presenter != null) {
                        height = presenter.videoHeight;
                    } else {
                        height = 0;
                    }
                    PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                    Rational aspect;
                    if (width > 0 && height > 0) {
                        // Android only accepts aspect ratios between 1:2.39 and 2.39:1
                        double ratio = (double) width / height;
                        // Examples: 3840x1600 gives 2.4, clamped to 239:100; 720x1920 gives 0.375,
                        // clamped to 100:239; 1920x1080 gives 1.78 and is passed as 1920:1080.
                        aspect = ratio > 2.39 ? new Rational(239, 100)
                                : ratio < 0.41841004184100417 ? new Rational(100, 239) : new Rational(width, height);
                    } else {
                        aspect = new Rational(16, 9);
                    }
                    PictureInPictureParams params = builder.setAspectRatio(aspect).build();
                    // From API 31 the params are also stored on the activity with
                    // setPictureInPictureParams. From API 26 to 30 they only go to
                    // enterPictureInPictureMode, whose result is returned.
                    if (sdk >= 31) {
                        setPictureInPictureParams(params);
                    }
                    return enterPictureInPictureMode(params);
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    Clock.reportError(e, null);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final OverlayPanel getOrientationPanel() {
        return uiManager;
    }

    /**
     * super.onBackPressed() is never called. Back is either consumed here or passed on to the back dispatcher
     * at the end.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        VodPlayPresenter presenter = controller;
        int handled = 1;
        // Because of short-circuit evaluation, handleBack is not called at all while the screen is
        // locked, so the portrait panel cannot consume back then. When unlocked, a true handleBack
        // ends the method.
        if (presenter != null && presenter.screenLocked || !uiManager.handleBack()) {
            VodPlayPresenter presenter2 = controller;
            if (presenter2 != null) {
                VodPlayActivity activity = presenter2.activity;
                boolean locked = presenter2.screenLocked;
                int result;
                // A locked screen shows a message and consumes back, so it never reaches the
                // dispatcher.
                if (locked) {
                    Context app = App.instance;
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, app.getString(R.string.screen_is_locked));
                    result = 1;
                } else {
                    Logger5 logger = Clock.logger;
                    // Times here are wall clock plus Clock.offset, the same base used for
                    // lastBackPressTime below.
                    presenter2.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                    boolean portrait = activity.uiManager.isPortraitMode();
                    ChannelSettings settings = presenter2.controller;
                    // In portrait, dismiss is attempted only when the panel state is Next. In
                    // other orientations it is always attempted. A successful dismiss consumes the
                    // press, and any other outcome goes on to the exit check.
                    if (portrait ? settings.state != PanelState.Next || !settings.dismiss()
                            : !settings.dismiss()) {
                        App app = App.instance;
                        // On TV devices a second back press within two seconds is required to leave
                        if (!app.isTvDevice() || !AppSettings.doubleBackToExit.get(true)
                                || !(presenter2.lastBackPressTime + 2000L < System.currentTimeMillis() + Clock.offset)) {
                            result = 0;
                        } else {
                            presenter2.lastBackPressTime = System.currentTimeMillis() + Clock.offset;
                            Context appContext = App.instance;
                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                    appContext.getString(R.string.press_back_once_more_to_exit));
                            result = 1;
                        }
                    } else {
                        result = 1;
                    }
                }
                // A result of 0 means nothing here consumed back. Such a result, or a null
                // presenter, hands the press to the back dispatcher.
                if (result != 1) {
                    handled = 0;
                }
            } else {
                handled = 0;
            }
            if (handled == 0) {
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The panel is updated before the presenter. refreshLayout and
        // onPictureInPictureModeChanged use the same order.
        super.onConfigurationChanged(newConfig);
        uiManager.applyConfiguration(newConfig);
        VodPlayPresenter presenter = controller;
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
    }

    /** The system bar insets of the window (left, top, right, bottom), 0 until the window reports them. */
    public final android.graphics.Rect insets = new android.graphics.Rect();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] states = RetryController.states;
        // The retry controller is started before the layout is inflated and before any presenter
        // helper is built.
        RetryController.ensureStarted();
        setContentView(R.layout.vod_play_screen);
        // The system bar insets, kept for the swipe edge margin (VodGestureListener), as
        // PlayerActivity keeps them.
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, windowInsets) -> {
            insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            // Returning the view's own onApplyWindowInsets keeps the default inset handling. The
            // listener only records the values on the side.
            return view.onApplyWindowInsets(windowInsets);
        });
        VodPortraitPanel panel = uiManager;
        // The panel takes its initial layout before the presenter exists. At this point
        // getChannelSettings and other presenter-backed calls from the panel still see controller
        // as null.
        panel.applyConfiguration(null);
        VodPlayPresenter vodPlayPresenter = new VodPlayPresenter(this);
        LayoutInflater.from(this);
        // Helpers are attached one by one. ChannelSettings is created last, after the handler,
        // intent state and PlayerViews are assigned, and setup() is called on it right away.
        vodPlayPresenter.wakeLock = new UiHandler(this);
        vodPlayPresenter.playData = new VodIntentState(vodPlayPresenter);
        vodPlayPresenter.views = vodPlayPresenter.new PlayerViews();
        (vodPlayPresenter.controller = new ChannelSettings(this, vodPlayPresenter)).setup();
        CastManager.Callback source;
        source = vodPlayPresenter.sourceProvider;
        WeakReference contextRef = CastManager.callbackRef;
        // Registers the presenter's sourceProvider; onDestroy unregisters the same object.
        CastManager.register(this, source);
        Handler handler = vodPlayPresenter.wakeLock;
        // The first PlaybackTicker runs after 1000 ms on the presenter's UiHandler. onPause clears
        // that handler when playback does not continue in the background, multi-window or
        // picture-in-picture.
        handler.postDelayed(new PlaybackTicker(vodPlayPresenter), 1000L);
        // Assigned only after the presenter is fully set up, so anything that reads controller
        // during the steps above sees null.
        controller = vodPlayPresenter;
        Logger5 logger = Clock.provider;
        // Portrait-capable devices also get the current geometry bounds pushed into
        // ChannelSettings, a click listener on the fullscreen button, and the geometry applied
        // with the panel's current layoutMode. The geometry step is skipped while geometry is
        // null.
        if (OrientationController.Device.hasPortraitMode()) {
            Geometry geometry = panel.geometry;
            if (geometry != null) {
                ChannelSettings settings = panel.getChannelSettings();
                if (settings != null) {
                    settings.setVideoBounds(geometry.bounds());
                }
            }
            View view = panel.root.findViewById(R.id.player_fullscreen);
            if (view != null) {
                view.setOnClickListener(new IndexedClickListener(3, panel));
            }
            Geometry geometry2 = panel.geometry;
            if (geometry2 != null) {
                panel.applyGeometry(geometry2, panel.layoutMode);
            }
        }
    }

    @Override
    public final void onDestroy() {
        ActivityPlaybackHook playbackHandler = this.playbackHandler;
        // backgroundEntered is read and cleared in one step. When it was set, onStop skipped its
        // cleanup, so the background audio stop, the player release and the display-mode reset
        // happen here.
        boolean needRestorePlayback = playbackHandler.backgroundEntered;
        playbackHandler.backgroundEntered = false;
        if (needRestorePlayback) {
            BackgroundAudio.shared.stop();
        }
        // PlaybackController is stopped on every destroy, whether or not background playback was
        // active.
        PlayerControl app = playbackHandler.provider.invoke();
        if (app != null) {
            PlaybackController.stop(app);
        }
        if (needRestorePlayback) {
            VodPlayPresenter vodPlayPresenter = controller;
            if (vodPlayPresenter != null) {
                vodPlayPresenter.releasePlayer();
            }
            if (Build.VERSION.SDK_INT >= 23) {
                DisplayModeSwitcher.resetDisplayMode(this);
            }
        }
        VodPlayPresenter vodPlayPresenter2 = controller;
        if (vodPlayPresenter2 != null) {
            WeakReference contextRef = CastManager.callbackRef;
            // Unregisters the sourceProvider that onCreate registered with CastManager.
            CastManager.unregister(vodPlayPresenter2.sourceProvider);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        VodPlayPresenter vodPlayPresenter = controller;
        // Only mouse-like sources are handled here, meaning the source shares a bit with 0x2002,
        // together with ACTION_SCROLL (8). The value read is the vertical scroll axis
        // (AXIS_VSCROLL, 9).
        if (vodPlayPresenter != null && (event.getSource() & 0x2002) != 0 && event.getActionMasked() == 8) {
            float axisValue = event.getAxisValue(9);
            // A zero scroll is consumed without changing the volume.
            if (axisValue == 0.0F) {
                return true;
            }
            // Only the direction counts. A scroll of -3.0 or -0.5 both become one step down.
            int change = axisValue < 0.0F ? -1 : 1;
            // The volume overlay is shown only when adjustVolume reports a change. Otherwise the
            // event goes to the superclass.
            if (vodPlayPresenter.adjustVolume(change)) {
                VodPlayPresenter.PlayerViews views = vodPlayPresenter.views;
                views.showVolume();
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stages in order: portrait focus rescue, then panel.dispatchKey, then ChannelSettings
        // state handling (skipped while locked), then tracking, key actions and seeking. The first
        // stage that settles the key returns.
        VodPortraitPanel panel = uiManager;
        if (panel.isPortraitMode()) {
            Window window = panel.activity.getWindow();
            View decorView;
            View focused;
            if (window != null && (decorView = window.getDecorView()) != null) {
                focused = decorView.findFocus();
            } else {
                focused = null;
            }
            // Nothing has focus yet: move vertical navigation into the portrait panel
            if (focused == null && (keyCode == 19 || keyCode == 20)) {
                View focusTarget = panel.focusTarget;
                if (focusTarget != null && focusTarget.requestFocus()) {
                    return true;
                }
            }
        }
        // The portrait panel gets the key first, and any key it dispatches skips the presenter
        // entirely.
        if (!panel.dispatchKey(keyCode)) {
            VodPlayPresenter vodPlayPresenter = controller;
            int handled;
            if (vodPlayPresenter != null) {
                // Every key down clears pendingSeekTarget. It is set to the key code only when the
                // panel state handling consumes the key, and onKeyUp then swallows the matching
                // key up once.
                vodPlayPresenter.pendingSeekTarget = 0;
                boolean locked = vodPlayPresenter.screenLocked;
                int forwardSteps = 3;
                int backwardSteps = 2;
                boolean consumed;
                result: {
                    if (!locked) {
                        ChannelSettings settings = vodPlayPresenter.controller;
                        RecyclerView rv_channels = settings.channelList;
                        View channelsView = rv_channels;
                        View view_frontmost = settings.frontmostView;
                        TabBarView uiPanel = settings.tabBar;
                        LinearLayout controllersLayout = settings.controllersLayout;
                        View playPauseButton = settings.playPauseButton;
                        Boolean keyResult;
                        // keyResult encodes three outcomes. TRUE consumes the key. FALSE stops
                        // here and sends the key to super.onKeyDown, so the focused view gets it.
                        // null falls through to the generic handling below.
                        if (!settings.inputBlocked || settings.state == PanelState.Next) {
                            // Ordinals 0 and 1 fall through with null. Ordinal 2 handles the
                            // controls, ordinal 3 the tabs and channel list, and ordinal 4 the
                            // frontmost view. Any other ordinal throws
                            // NoWhenBranchMatchedException.
                            int ordinal = settings.state.ordinal();
                            if (ordinal != 0 && ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        // In state 4, left, right, up and down each increment
                                        // hideGeneration, cancel and drop the hide animator, clear
                                        // hiding, and make the frontmost view INVISIBLE (4). Left
                                        // and right also step focus by -1 or +1 among the
                                        // controllersLayout children.
                                        if (keyCode == 21) {
                                            keyResult = Boolean.TRUE;
                                            settings.hideGeneration++;
                                            Animator animator = settings.hideAnimator;
                                            if (animator != null) {
                                                animator.cancel();
                                            }
                                            settings.hideAnimator = null;
                                            settings.hiding = false;
                                            view_frontmost.setVisibility(4);
                                            ChannelSettings.moveFocus(-1, ChannelSettings.childViews(controllersLayout));
                                        } else if (keyCode == 22) {
                                            keyResult = Boolean.TRUE;
                                            settings.hideGeneration++;
                                            Animator animator = settings.hideAnimator;
                                            if (animator != null) {
                                                animator.cancel();
                                            }
                                            settings.hideAnimator = null;
                                            settings.hiding = false;
                                            view_frontmost.setVisibility(4);
                                            ChannelSettings.moveFocus(1, ChannelSettings.childViews(controllersLayout));
                                        } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                                            keyResult = Boolean.FALSE;
                                        } else if (keyCode != 19 && keyCode != 20) {
                                            keyResult = null;
                                        } else {
                                            keyResult = Boolean.TRUE;
                                            settings.hideGeneration++;
                                            Animator animator = settings.hideAnimator;
                                            if (animator != null) {
                                                animator.cancel();
                                            }
                                            settings.hideAnimator = null;
                                            settings.hiding = false;
                                            view_frontmost.setVisibility(4);
                                        }
                                    } else {
                                        // When the tab container has focus: left and right step
                                        // between tabs; down focuses the first channel row, or the
                                        // list itself when it has no child; up is swallowed.
                                        // Without that focus, left and right return FALSE so
                                        // default focus search handles them, up focuses the
                                        // selected tab, and down is swallowed.
                                        settings.resetHideTimer();
                                        ArrayList tabViews = uiPanel.tabViews();
                                        if (settings.tabContainer.hasFocus()) {
                                            if (keyCode == 21) {
                                                keyResult = Boolean.TRUE;
                                                ChannelSettings.moveFocus(-1, tabViews);
                                            } else if (keyCode != 22) {
                                                if (keyCode == 20) {
                                                    keyResult = Boolean.TRUE;
                                                    View firstChild = rv_channels.getChildAt(0);
                                                    (firstChild != null ? firstChild : channelsView).requestFocus();
                                                } else if (keyCode == 19) {
                                                    keyResult = Boolean.TRUE;
                                                } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                                                    keyResult = Boolean.FALSE;
                                                } else {
                                                    keyResult = null;
                                                }
                                            } else {
                                                keyResult = Boolean.TRUE;
                                                ChannelSettings.moveFocus(1, tabViews);
                                            }
                                        } else if (keyCode != 21 && keyCode != 22) {
                                            if (keyCode == 19) {
                                                keyResult = Boolean.TRUE;
                                                uiPanel.focusSelected();
                                            } else if (keyCode == 20) {
                                                keyResult = Boolean.TRUE;
                                            } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                                                keyResult = Boolean.FALSE;
                                            } else {
                                                keyResult = null;
                                            }
                                        } else {
                                            keyResult = Boolean.FALSE;
                                        }
                                    }
                                } else {
                                    settings.resetHideTimer();
                                    // While awaitingFocus, the first navigation or confirm key
                                    // only makes playPause focusable, shows the controls and
                                    // focuses the button. The key is consumed and does nothing
                                    // else. Other keys fall through with null.
                                    if (settings.awaitingFocus) {
                                        if (!ChannelSettings.navigationKeys.contains(keyCode)
                                                && !KeyCodeSets.confirmKeys.contains(keyCode)) {
                                            keyResult = null;
                                        } else {
                                            settings.awaitingFocus = false;
                                            playPauseButton.setFocusable(true);
                                            settings.showControls();
                                            playPauseButton.requestFocus();
                                            keyResult = Boolean.TRUE;
                                        }
                                    } else if (settings.controllersRow.hasFocus()) {
                                        // With the controllers row focused, left and right step
                                        // focus among the controllers' views. Up returns focus to
                                        // playPause. Down opens the episodes when canOpenEpisodes
                                        // allows it and is consumed either way.
                                        if (keyCode == 21) {
                                            keyResult = Boolean.TRUE;
                                            ArrayList list = settings.getControllers();
                                            // Copies each MenuAction's view, in list order, so
                                            // moveFocus can step through them.
                                            ArrayList actionViews = new ArrayList<>(IterableUtils.sizeOf(list, 10));
                                            int size = list.size();
                                            int index = 0;
                                            while (index < size) {
                                                Object item = list.get(index);
                                                index++;
                                                View view = ((MenuAction) item).view;
                                                actionViews.add(view);
                                            }
                                            ChannelSettings.moveFocus(-1, actionViews);
                                        } else if (keyCode != 22) {
                                            if (keyCode == 19) {
                                                keyResult = Boolean.TRUE;
                                                playPauseButton.requestFocus();
                                            } else if (keyCode == 20) {
                                                keyResult = Boolean.TRUE;
                                                if (settings.canOpenEpisodes()) {
                                                    settings.openEpisodes();
                                                }
                                            } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                                                keyResult = Boolean.FALSE;
                                            } else {
                                                keyResult = null;
                                            }
                                        } else {
                                            keyResult = Boolean.TRUE;
                                            ArrayList list = settings.getControllers();
                                            ArrayList actionViews = new ArrayList<>(IterableUtils.sizeOf(list, 10));
                                            int size = list.size();
                                            int index = 0;
                                            while (index < size) {
                                                Object item = list.get(index);
                                                index++;
                                                View view = ((MenuAction) item).view;
                                                actionViews.add(view);
                                            }
                                            ChannelSettings.moveFocus(1, actionViews);
                                        }
                                    } else if (keyCode == 19) {
                                        keyResult = Boolean.TRUE;
                                        settings.showTopBar();
                                    } else if (keyCode == 20) {
                                        keyResult = Boolean.TRUE;
                                        settings.showBottomBar(null);
                                    } else {
                                        keyResult = null;
                                    }
                                }
                            } else {
                                keyResult = null;
                            }
                        } else {
                            keyResult = null;
                        }
                        // Any non-null outcome counts as user interaction. Only a consumed key is
                        // remembered in pendingSeekTarget.
                        if (keyResult != null) {
                            consumed = keyResult;
                            Logger5 logger = Clock.logger;
                            vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                            if (consumed) {
                                vodPlayPresenter.pendingSeekTarget = keyCode;
                            }
                            break result;
                        }
                    }
                    tracking: {
                        // Confirm keys, up, down, menu (82), left and right start tracking so that
                        // onKeyLongPress can fire for them. A locked screen then breaks out, which
                        // still reaches consumed = true, so every key that gets this far is
                        // swallowed while locked.
                        if (!KeyCodeSets.confirmKeys.contains(keyCode) && keyCode != 19 && keyCode != 20 && keyCode != 82) {
                            if (keyCode != 21 && keyCode != 22) {
                                if (vodPlayPresenter.screenLocked) {
                                    break tracking;
                                }
                            } else {
                                event.startTracking();
                                if (vodPlayPresenter.screenLocked) {
                                    break tracking;
                                }
                            }
                        } else {
                            event.startTracking();
                            if (vodPlayPresenter.screenLocked) {
                                break tracking;
                            }
                        }
                        KeyCode triggerAction;
                        if (keyCode != 21) {
                            if (keyCode != 22) {
                                // Left and right use their configurable settings. Every other key
                                // is resolved through ActionHelper.actionForKey.
                                triggerAction = ActionHelper.actionForKey(keyCode, null);
                            } else {
                                triggerAction = AppSettings.rightKeyAction.value();
                            }
                        } else {
                            triggerAction = AppSettings.leftKeyAction.value();
                        }
                        KeyCode none = KeyCode.NONE;
                        Function0 condition;
                        // An assigned action runs only when its condition exists and returns true.
                        // An assigned action whose condition is missing or false does nothing, yet
                        // the key still counts as consumed.
                        if (triggerAction != none && (condition = triggerAction.condition) != null
                                && (Boolean) condition.invoke()) {
                            vodPlayPresenter.processAction(triggerAction);
                        } else if (triggerAction == none && (7 > keyCode || keyCode >= 17)) {
                            // Keys without an assigned action seek: left/rewind keys backward, the rest forward
                            seekBackward: {
                                // Backward seeks come from 21, 89, 104, 137 and 275, and forward
                                // seeks from 22, 90, 105, 139 and 274. Any other unassigned key
                                // leaves with consumed = false and goes to super.onKeyDown.
                                if (keyCode != 21) {
                                    if (keyCode != 22) {
                                        if (keyCode == 89) {
                                            break seekBackward;
                                        }
                                        if (keyCode != 90) {
                                            if (keyCode == 104) {
                                                break seekBackward;
                                            }
                                            if (keyCode != 105) {
                                                if (keyCode == 137) {
                                                    break seekBackward;
                                                }
                                                if (keyCode != 139 && keyCode != 274) {
                                                    if (keyCode != 275) {
                                                        consumed = false;
                                                        break result;
                                                    }
                                                    break seekBackward;
                                                }
                                            }
                                        }
                                    }
                                    Logger5 logger = Clock.logger;
                                    vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                                    // Forward step count from the auto-repeat count: below 15
                                    // gives 1, 15 to 39 keeps the initial 3, and 40 or more gives
                                    // 5. For example, a right key held to repeat 20 moves 3 steps.
                                    if (event.getRepeatCount() < 15) {
                                        forwardSteps = 1;
                                    } else if (event.getRepeatCount() >= 40) {
                                        forwardSteps = 5;
                                    }
                                    // The stepped timeRange is shown through
                                    // updateControlsProgress, and scheduleControlsHide queues the
                                    // controls to hide again.
                                    vodPlayPresenter.timeRange = SeekOffsetSteps.step(vodPlayPresenter.timeRange, forwardSteps);
                                    vodPlayPresenter.updateControlsProgress();
                                    vodPlayPresenter.scheduleControlsHide();
                                    break tracking;
                                }
                            }
                            Logger5 logger = Clock.logger;
                            vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                            // Backward seeking has only two speeds. Repeats below 15 give 1 step
                            // and any later repeat gives backwardSteps (2), so repeat 50 still
                            // moves 2 steps back.
                            int steps = event.getRepeatCount() < 15 ? 1 : backwardSteps;
                            vodPlayPresenter.timeRange = SeekOffsetSteps.step(vodPlayPresenter.timeRange, -steps);
                            vodPlayPresenter.updateControlsProgress();
                            vodPlayPresenter.scheduleControlsHide();
                        }
                    }
                    // Reached by keys that were tracked while locked, by keys that ran an action
                    // or seek, and by assigned or digit keys that did nothing. All of these are
                    // consumed.
                    consumed = true;
                }
                if (consumed) {
                    handled = 1;
                } else {
                    handled = 0;
                }
            } else {
                handled = 0;
            }
            if (handled != 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The portrait panel again has priority. Long presses are ignored in the Episodes and Next
        // panel states.
        if (!uiManager.dispatchKey(keyCode)) {
            VodPlayPresenter vodPlayPresenter = controller;
            int handled = 0;
            if (vodPlayPresenter != null) {
                ChannelSettings channelSettings = vodPlayPresenter.controller;
                KeyCode playerAction = null;
                boolean performed;
                if (channelSettings.state != PanelState.Episodes && channelSettings.state != PanelState.Next) {
                    // Confirm, left, right, up, down and menu each read their own long-press
                    // setting. Other keys keep a null action and are not handled, and a mapped key
                    // is consumed only when processAction returns true.
                    if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                        playerAction = AppSettings.longPressOkAction.value();
                    } else if (keyCode == 21) {
                        playerAction = AppSettings.longPressLeftAction.value();
                    } else if (keyCode == 22) {
                        playerAction = AppSettings.longPressRightAction.value();
                    } else if (keyCode == 19) {
                        playerAction = AppSettings.longPressUpAction.value();
                    } else if (keyCode == 20) {
                        playerAction = AppSettings.longPressDownAction.value();
                    } else if (keyCode == 82) {
                        playerAction = AppSettings.longPressMenuAction.value();
                    }
                    if (playerAction != null) {
                        performed = vodPlayPresenter.processAction(playerAction);
                    } else {
                        performed = false;
                    }
                } else {
                    performed = false;
                }
                if (performed) {
                    handled = 1;
                }
            }
            if (handled != 0) {
                return true;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!uiManager.dispatchKey(keyCode)) {
            VodPlayPresenter vodPlayPresenter = controller;
            if (vodPlayPresenter != null) {
                // A locked screen swallows every key up that the portrait panel does not dispatch.
                if (vodPlayPresenter.screenLocked) {
                    return true;
                }
                // Pairs with onKeyDown: a key whose press was consumed by panel navigation is
                // swallowed once on release, so it does not also fire its action.
                if (vodPlayPresenter.pendingSeekTarget == keyCode) {
                    vodPlayPresenter.pendingSeekTarget = 0;
                    return true;
                }
                // Key-up after a long press was already handled by onKeyLongPress
                if ((event.getFlags() & 0x100) != 0) {
                    return true;
                }
                KeyCode triggerAction;
                if (keyCode != 21) {
                    if (keyCode != 22) {
                        triggerAction = ActionHelper.actionForKey(keyCode, null);
                    } else {
                        triggerAction = AppSettings.rightKeyAction.value();
                    }
                } else {
                    triggerAction = AppSettings.leftKeyAction.value();
                }
                panelAction: {
                    // The PANEL action is skipped, falling through to the generic handling, when
                    // it is marked tvOnly and the device is not a TV.
                    if (triggerAction == KeyCode.PANEL) {
                        if (triggerAction.tvOnly) {
                            App app = App.instance;
                            if (!app.isTvDevice()) {
                                break panelAction;
                            }
                        }
                        // Confirm records the interaction and calls onSelectKey. Without an active
                        // seek it shows the panel (mode 3) unless the state is already Panel. With
                        // a seek active it only reveals a Hidden panel. The key is consumed in
                        // every case.
                        if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                            Logger5 logger = Clock.logger;
                            vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                            vodPlayPresenter.onSelectKey();
                            boolean seekActive = vodPlayPresenter.isSeekActive();
                            ChannelSettings channelSettings = vodPlayPresenter.controller;
                            if (!seekActive) {
                                if (channelSettings.state != PanelState.Panel) {
                                    ChannelSettings.showPanel(channelSettings, false, 3);
                                    return true;
                                }
                                return true;
                            }
                            if (channelSettings.state == PanelState.Hidden) {
                                channelSettings.reveal();
                                return true;
                            }
                            return true;
                        }
                        // Menu under the PANEL action shows the top bar and opens the more menu.
                        if (keyCode == 82) {
                            Logger5 logger = Clock.logger;
                            vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                            ChannelSettings channelSettings = vodPlayPresenter.controller;
                            channelSettings.showTopBar();
                            vodPlayPresenter.controlsHelper.showMoreMenu();
                            return true;
                        }
                    }
                }
                if (triggerAction != KeyCode.NONE) {
                    Function0<Boolean> condition = triggerAction.condition;
                    // A condition that returns true consumes the key by itself. processAction is
                    // called only when the condition is absent or false, and its result decides.
                    if (condition != null && (Boolean) condition.invoke() || vodPlayPresenter.processAction(triggerAction)) {
                        return true;
                    }
                }
                // Up and down that nothing else took open the panel, with modes 3 and 2
                // respectively. All remaining keys go to the superclass.
                if (keyCode == 19) {
                    ChannelSettings.showPanel(vodPlayPresenter.controller, false, 3);
                    return true;
                }
                if (keyCode == 20) {
                    ChannelSettings.showPanel(vodPlayPresenter.controller, false, 2);
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        OverlayPanel panel = uiManager;
        // The rotation listener is disabled on every pause when a sensor exists. onResume enables
        // it again only if auto-rotate is on.
        if (panel.orientationSensor != null) {
            ((OverlayPanel.RotationListener) panel.rotationListener.getValue()).disable();
        }
        boolean isInMultiWindow = AppUtils.isInMultiWindow(this);
        int inPictureInPicture = Build.VERSION.SDK_INT >= 26 && isInPictureInPictureMode() ? 1 : 0;
        // Playback keeps running in multi-window and picture-in-picture. tryEnterBackground is
        // attempted only outside those modes, and a true result also keeps playback running.
        if (!isInMultiWindow && inPictureInPicture == 0 && !playbackHandler.tryEnterBackground()) {
            VodPlayPresenter vodPlayPresenter = controller;
            if (vodPlayPresenter != null) {
                UiHandler handler = vodPlayPresenter.wakeLock;
                // Clearing the handler drops pending callbacks such as the PlaybackTicker. The
                // player is then paused and progress reported.
                handler.clear();
                ExoPlayerWrapper exoPlayerWrapper = vodPlayPresenter.player;
                if (exoPlayerWrapper != null) {
                    exoPlayerWrapper.setPlayWhenReady(false);
                }
                VodPlayPresenter.reportProgress(vodPlayPresenter, null, 3);
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Entering or leaving picture-in-picture re-applies the layout through the same
        // panel-then-presenter pair as a configuration change.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        uiManager.applyConfiguration(newConfig);
        VodPlayPresenter vodPlayPresenter = controller;
        if (vodPlayPresenter != null) {
            vodPlayPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public final void onResume() {
        ActivityPlaybackHook activityPlaybackHook = playbackHandler;
        super.onResume();
        VodPlayPresenter presenter = controller;
        // When a refresh is pending after background playback, playback resumes only if the player is already playing. The
        // flag is reset below either way.
        if (presenter != null && (!activityPlaybackHook.pendingRefresh || presenter.playbackCallbacks.isPlaying())) {
            presenter.startPlayback();
        }
        OverlayPanel panel = uiManager;
        if (panel.orientationSensor != null && panel.isAutoRotateEnabled()) {
            ((OverlayPanel.RotationListener) panel.rotationListener.getValue()).enable();
        }
        VodPlayPresenter vodPlayPresenter = controller;
        // Read after startPlayback, so this reflects the presenter's stopped flag as that call
        // left it.
        int active = vodPlayPresenter != null && !vodPlayPresenter.stopped ? 1 : 0;
        // pendingRefresh is cleared on every resume, even when no PlayerControl is available.
        activityPlaybackHook.pendingRefresh = false;
        PlayerControl invoke = activityPlaybackHook.provider.invoke();
        if (invoke == null) {
            return;
        }
        // A stopped presenter's callbacks leave PlaybackController; an active one's are started
        // with this activity.
        if (active != 0) {
            PlaybackController.start(activityPlaybackHook.activity, invoke);
            return;
        }
        PlaybackController.stop(invoke);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, before onResume reads and then clears pendingRefresh.
        playbackHandler.requestRefresh();
    }

    @Override
    public final void onStop() {
        ActivityPlaybackHook activityPlaybackHook = playbackHandler;
        // While background playback is active, the player and display mode are left alone here.
        // onDestroy performs that cleanup later.
        if (activityPlaybackHook.backgroundEntered) {
            super.onStop();
            return;
        }
        // Otherwise stopping fully tears playback down: PlaybackController, background audio, the
        // player, and on API 23 and above the display mode.
        PlayerControl invoke = activityPlaybackHook.provider.invoke();
        if (invoke != null) {
            PlaybackController.stop(invoke);
        }
        BackgroundAudio.shared.stop();
        VodPlayPresenter vodPlayPresenter = controller;
        if (vodPlayPresenter != null) {
            vodPlayPresenter.releasePlayer();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            DisplayModeSwitcher.resetDisplayMode(this);
        }
        super.onStop();
    }
}
