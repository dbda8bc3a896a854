/*
 * Base for app dialogs that builds an ActiveDialog on an Activity, configures its window, chooses
 * a layout and registers key, layout and player hooks. Subclasses supply getLayoutId and may
 * override the boolean hooks, several of which test the concrete subclass type. show2 must run
 * first: it creates the dialog field, which dismissDialog, dismissIfShowing and postWhenShowing
 * then read. When layout tracking runs, the listeners it registers are kept together in
 * layoutListener.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.LegacyLayout;

public abstract class ThemedDialog {
    /**
     * Created by show2 and null until then.
     */
    public ActiveDialog dialog;
    public final int themeResId;
    public Function0<Unit> layoutListener;
    /**
     * When non-null, decides whether layout tracking runs in show2; null defers to comparing the
     * two layout ids.
     */
    public Boolean forceOrientation;
    /**
     * fullScreen records the layout choice made when tracking starts; legacyMode is copied from
     * LegacyLayout.enabled at construction and picks the screen-size rule.
     */
    public boolean fullScreen,legacyMode;
    public boolean supportLegacy, landscape;
    public final KeyPressGate stateHolder;

    public abstract int getLayoutId();

    /**
     * Layout used on large screens; by default it is the same as getLayoutId, which also turns
     * layout tracking off unless forceOrientation says otherwise.
     */
    public int getAltLayoutId() {
        return getLayoutId();
    }

    public boolean isSheet() {
        return this instanceof BottomSheetDialogFragment;
    }

    public boolean isDimmed() {
        return !(this instanceof PlayerPanelMenu);
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public int getContentId() {
        return R.id.content_wrapper;
    }

    public boolean allowsBackDismiss() {
        return !(this instanceof ProvidersDialog);
    }

    /**
     * When true, show2 stretches the window to match its parent and allows player-sheet
     * registration.
     */
    public boolean fillsWindow() {
        return !(this instanceof ServiceBinder3);
    }

    /**
     * By default, immersive styling applies exactly when the dialog fills the window.
     */
    public boolean hasDecorStyle() {
        return fillsWindow();
    }

    public void onShow() {
    }

    public boolean onEvent(KeyCode ev) {
        return false;
    }

    public boolean onKey(int keyCode, KeyEvent ev) {
        return false;
    }

    public ThemedDialog(int themeResId) {
        this.themeResId = themeResId;
        this.stateHolder = new KeyPressGate();
        this.legacyMode = LegacyLayout.enabled;
    }

    /** The name some callers use for show2. */
    public void show(Activity activity) {
        show2(activity);
    }

    public void show2(Activity activity) {
        // The key callback forwards to onKey, so subclasses can handle raw key events.
        this.dialog = new ActiveDialog(activity, themeResId, (keyCode, ev) -> onKey(keyCode, ev));
        try {
            // Flag 2 is FLAG_DIM_BEHIND, set or cleared to match isDimmed.
            if (isDimmed()) {
                Dialog dialog = this.dialog;
                Window dimWindow = ((dialog != null) ? dialog : null).getWindow();
                if (dimWindow != null) {
                    dimWindow.addFlags(2);
                }
            } else {
                Dialog dialog2 = this.dialog;
                Window dimWindow = ((dialog2 != null) ? dialog2 : null).getWindow();
                if (dimWindow != null) {
                    dimWindow.clearFlags(2);
                }
            }
            Dialog dialog3 = this.dialog;
            Window backgroundWindow = ((dialog3 != null) ? dialog3 : null).getWindow();
            if (backgroundWindow != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
            Dialog dialog4 = this.dialog;
            ((dialog4 != null) ? dialog4 : null).setCancelable(isCancelable());
            // Feature 1 is FEATURE_NO_TITLE; Android accepts it only before setContentView, which
            // is why it comes before the content step below.
            Dialog dialog5 = this.dialog;
            ((dialog5 != null) ? dialog5 : null).requestWindowFeature(1);
            UiHelper instance = UiHelper.instance;
            Dialog dialog6 = this.dialog;
            instance.applyWindowPadding(((dialog6 != null) ? dialog6 : null).getWindow());
        } catch (Exception ex) {
            Clock.report(ex, null);
        }
        // Large screens get the alternate layout; with legacyMode off, the choice follows
        // UiHelper.isCompactLayout.
        Dialog dialog7 = this.dialog;
        (dialog7 != null ? dialog7 : null).setContentView(isLargeScreen(activity) ? getAltLayoutId() : getLayoutId());
        ActiveDialog activeDialog = this.dialog;
        BrightnessOverlay.addOverlay(activity, activeDialog);
        if (fillsWindow()) {
            Dialog dialog9 = this.dialog;
            Window window3 = ((dialog9 != null) ? dialog9 : null).getWindow();
            if (window3 != null) {
                // -1 is MATCH_PARENT for both width and height.
                window3.setLayout(-1, -1);
            }
        }
        if (hasDecorStyle()) {
            Dialog dialog10 = this.dialog;
            WindowStyler.applyImmersive(activity, ((dialog10 != null) ? dialog10 : null).getWindow());
        }
        if (isSheet() && fillsWindow()) {
            PlayerSession player;
            // Registration with the player needs an activity that is a PlayerSheetHost with a
            // current player, dimming enabled, and either forced dimming or an active player.
            PlayerSheetHost host = (activity instanceof PlayerSheetHost) ? (PlayerSheetHost) activity : null;
            if (host != null && (player = host.getPlayer()) != null) {
                Dialog dialog11 = this.dialog;
                Dialog sheetDialog = (dialog11 != null) ? dialog11 : null;
                ArrayList<WeakReference<Dialog>> playerSheetDialogs = player.sheetDialogs;
                if (PlayerSheetHost.isDimEnabled()) {
                    if (PlayerSheetHost.isDimForced() || player.isActive()) {
                        Window window4 = sheetDialog.getWindow();
                        if (window4 != null) {
                            // remember the window's original dim flag only once
                            if (window4.getDecorView().getTag(R.id.player_sheet_dim) == null) {
                                View decorView = window4.getDecorView();
                                WindowManager.LayoutParams attributes = window4.getAttributes();
                                // The tag stores whether FLAG_DIM_BEHIND was set when the window
                                // was first seen; later shows keep that first value.
                                decorView.setTag(R.id.player_sheet_dim, (attributes.flags & 2) != 0);
                            }
                            // Entries are pruned with a HostWriter predicate before a weak
                            // reference is added, so the list holds no strong reference to the
                            // dialog.
                            ListSorter.removeMatching(playerSheetDialogs, new HostWriter(6, sheetDialog));
                            playerSheetDialogs.add(new WeakReference<>(sheetDialog));
                            player.attachSheet(sheetDialog);
                        }
                    }
                }
            }
        }
        // Tracking runs when forceOrientation is true, or when it is null and the layout ids
        // differ; for example, null with getAltLayoutId() == getLayoutId() skips it.
        if (forceOrientation != null ? forceOrientation.booleanValue() : getAltLayoutId() != getLayoutId()) {
            // layout tracking is skipped on TV devices unless legacy mode is on
            if (legacyMode || !DeviceProfiles.useTvInterface() && DeviceProfiles.resolveMode().tvFlag != FeatureFlags.Tv) {
                this.fullScreen = isLargeScreen(activity);
                TaskDispatcher4 listener = new TaskDispatcher4(this, activity, 3);
                Window window = activity.getWindow();
                // A missing window or decor view stores a SettingsSupplier2 in layoutListener
                // instead of registering listeners.
                View decorView1 = (window != null) ? window.getDecorView() : null;
                if (decorView1 != null) {
                    LayoutChangeHandler2 globalLayoutListener = new LayoutChangeHandler2(5, listener);
                    // The same TaskDispatcher4 is reached both from the decor view's layout
                    // changes and, on a BaseTopLevelActivity, from its layoutCallbacks list.
                    decorView1.addOnLayoutChangeListener(globalLayoutListener);
                    LambdaDispatcher2 onLayoutListener = new LambdaDispatcher2(decorView1, listener, 26);
                    BaseTopLevelActivity topHost = (activity instanceof BaseTopLevelActivity) ? (BaseTopLevelActivity) activity : null;
                    if (topHost != null) {
                        CopyOnWriteArrayList layoutListeners = topHost.layoutCallbacks;
                        if (layoutListeners != null) {
                            layoutListeners.add(onLayoutListener);
                        }
                    }
                    // All registered objects are bundled into layoutListener so they stay
                    // reachable from this dialog.
                    this.layoutListener =new DeferredAction3(decorView1, globalLayoutListener, topHost, onLayoutListener, 11);
                } else {
                    this.layoutListener = new SettingsSupplier2(23);
                }
            }
        }
        Dialog dialog15 = this.dialog;
        Dialog realDialog = (dialog15 != null) ? dialog15 : null;
        // Key events go through DialogKeyListener, which receives this dialog object.
        realDialog.setOnKeyListener(new DialogKeyListener(this));
        Dialog dialog16 = this.dialog;
        View contentView = ((dialog16 != null) ? dialog16 : null).findViewById(getContentId());
        if (contentView != null) {
            if (this instanceof BrowserDialog) {
                contentView.setBackgroundColor(Color.parseColor(""));
            }
            if (allowsBackDismiss()) {
                // Only dialogs that allow back dismissal post this task for the content view.
                Clock.post(new TaskDispatcher(6, contentView));
            }
        }
    }

    public final boolean isLargeScreen(Activity activity) {
        // legacyMode selects LegacyLayout's size rule; otherwise UiHelper.isCompactLayout decides.
        if (legacyMode) {
            return LegacyLayout.isLargeScreen(activity);
        }
        return UiHelper.isCompactLayout(activity);
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is showing; this.dialog must already exist from show2.
        Dialog dialog = this.dialog;
        if (((dialog != null) ? dialog : null).isShowing()) {
            Dialog dialog2 = this.dialog;
            (dialog2 != null ? dialog2 : null).dismiss();
        }
    }

    /** The name some callers use for dismissDialog. */
    public void dismiss() {
        dismissDialog();
    }

    public void dismissIfShowing(Activity activity) {
        // Same check-then-dismiss as dismissDialog.
        Dialog dialog = this.dialog;
        if (((dialog != null) ? dialog : null).isShowing()) {
            Dialog dialog2 = this.dialog;
            (dialog2 != null ? dialog2 : null).dismiss();
        }

    }

    public final void postWhenShowing(Integer millis) {
        // A zero or negative delay does nothing, and a null millis fails on unboxing.
        if (millis > 0) {
            Dialog dialog = this.dialog;
            if (((dialog != null) ? dialog : null).isShowing()) {
                // The weak reference lets this object be collected before the delayed task runs.
                WeakReference<ThemedDialog> weakRef = new WeakReference<>(this);
                DispatchingCallable runnable = new DispatchingCallable(weakRef, millis, 5);
                AppState2.schedule(millis, runnable);
            }
        }

    }

}
