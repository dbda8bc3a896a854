/*
 * Packs many small deferred actions into one Runnable. The type number given at construction picks
 * a case in run, and that case casts the stored target to the type it needs and performs one
 * action on it. The actions include syncing stored locales, reporting a dropped non-fatal count,
 * relayouting a view, committing preference edits, and handing the target to
 * AppLovinCaseBridge.call with a class and method name. Each instance holds only its two final
 * fields, so it keeps no state between runs. A caller must pair each type number with a target of
 * the matching class, or the cast in run throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatLocalesBridge;
import androidx.core.view.insets.SystemBarStateMonitorBridge;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;

public final class ActionRunnable3 implements Runnable {
    /**
     * Selects the case in run: 0 to 22 have their own cases, and every other value, negatives
     * included, falls to the default.
     */
    public final int taskType;
    /**
     * The object acted on; its runtime class must match what the chosen case casts it to.
     */
    public final Object target;

    public ActionRunnable3(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        ActiveDialog dialog = null;
        Object systemService = null;
        switch (i) {
            case 0:
                AppCompatLocalesBridge.syncStoredLocales((Context) obj);
                return;
            case 1:
                // Reads the non-fatal count and sets it to zero in one call, so the record below
                // carries only what was counted since the last reset; a count of 7 sends 7 and
                // leaves 0.
                int andSet = ((NonFatalLimiter) obj).nonFatalCount.getAndSet(0);
                TracerState crashReporter = TracerState.INSTANCE;
                // Keeps the NON_FATALS config only when it is a RequestConfig, otherwise treats it
                // as null.
                Object sessionValue = TracerState.configs().get(TracerConfigKeys.NON_FATALS);
                if (!(sessionValue instanceof RequestConfig)) {
                    sessionValue = null;
                }
                RequestConfig requestConfig = (RequestConfig) sessionValue;
                // With no RequestConfig, SessionGuard.check runs first, but the drop record below
                // is sent either way.
                if (requestConfig == null) {
                    SessionGuard.check();
                }
                // Sends one event that carries the count just cleared: it goes to the dropped
                // events that the next crash upload carries.
                TracerState.dropStore().putBack((Collection) Collections.singletonList(new DropRecord("non_fatal", "max_non_fatals_per_session_reached", andSet)));
                return;
            case 2:
                com.google.android.exoplayer2.source.dash.DashMediaSourceBridge.startLoadingManifest((DashMediaSource) obj);
                return;
            case 3:
                int staticValue = DpadRecyclerView.c1;
                ((DpadRecyclerView) obj).requestLayout();
                return;
            case 4:
                ((BouncingBarsDrawable) obj).invalidateSelf();
                return;
            case 5:
                ValueDecoder.apply((PreferenceStore) obj);
                return;
            case 6:
                // Cases 6, 12, 13, 15 to 22 and the default pass the target unchanged to
                // AppLovinCaseBridge.call, naming the class and method each one expects.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxAdViewImpl", "p", obj);
                return;
            case 7:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) obj;
                // The fragment may be detached or may have lost its view by the time this posted
                // task runs, so the layout mode is updated only while both still hold.
                if (vodLibraryFragment.isAdded() && vodLibraryFragment.getView() != null) {
                    vodLibraryFragment.updateLayoutMode();
                    return;
                }
                return;
            case 8:
                DialogController dialogController = (DialogController) obj;
                ActiveDialog controllerDialog = dialogController.dialog;
                if (controllerDialog != null) {
                    dialog = controllerDialog;
                }
                if (dialog.isShowing()) {
                    dialogController.layoutCard();
                    return;
                }
                return;
            case 9:
                com.google.android.material.sidesheet.SideSheetSettleBridge.continueSettling(obj);
                return;
            case 10:
                // Takes the detector view from the monitor and detaches it from its parent; a view
                // with no parent, or whose parent is not a ViewGroup, is left as it is.
                View monitorView = SystemBarStateMonitorBridge.detector(obj);
                ViewParent parent = monitorView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(monitorView);
                    return;
                }
                return;
            case 11:
                HostFragment owner = (HostFragment) obj;
                ActiveDialog ownerDialog = owner.dialog;
                if (ownerDialog != null) {
                    dialog = ownerDialog;
                }
                if (dialog.isShowing()) {
                    owner.layoutDialog();
                    return;
                }
                return;
            case 12:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.d2", "I", obj);
                return;
            case 13:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f1", "e", obj);
                return;
            // commit writes the edits to storage synchronously, on whichever thread runs this
            // task.
            case 14:
                ((SharedPreferences.Editor) obj).commit();
                return;
            case 15:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.j0", "k", obj);
                return;
            case 16:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.k4", "d", obj);
                return;
            case 17:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.l6", "g", obj);
                return;
            case 18:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.m", "b", obj);
                return;
            case 19:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.o4", "b", obj);
                return;
            case 20:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q4", "p", obj);
                return;
            case 21:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.s3", "notifyDataSetChanged", obj);
                return;
            case 22:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.t3", "h", obj);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.z1", "D", obj);
                return;
        }
    }
}
