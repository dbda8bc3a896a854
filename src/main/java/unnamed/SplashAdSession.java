/*
 * Holds one loaded splash ad, shows it full screen over a MainActivity and tears it down at most
 * once. show() moves the ad's view into a black full-screen dialog, locks the activity's
 * orientation and registers lifecycle callbacks that pause, resume and dismiss the ad along with
 * that activity. dismiss() undoes these steps and calls init(), which is the release step: it
 * marks the session released and destroys the ad view. After that first release, show, dismiss and
 * init all return at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.TryRoom;
import com.huawei.hms.ads.splash.SplashAd;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.ads.splash.listener.SplashListener;

import studio.daldefen.ottnavigator.MainActivity;

public final class SplashAdSession extends ShowableAd {
    public final SplashAd splashAd;
    public final MutableContextWrapper contextWrapper;
    public final Context baseContext;
    public final int orientation;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public Dialog dialog;
    public MainActivity activity;
    /**
     * Set only by init(). Once it is true, isReady reports false and every later show, dismiss or
     * init returns immediately.
     */
    public boolean released;
    /**
     * The requested orientation that dismiss() restores; it stays -1 until show() records the
     * activity's value.
     */
    public int savedOrientation;

    public SplashAdSession(SplashAd splashAd, MutableContextWrapper contextWrapper, int orientation) {
        this.splashAd = splashAd;
        this.contextWrapper = contextWrapper;
        this.orientation = orientation;
        this.baseContext = contextWrapper.getBaseContext();
        this.savedOrientation = -1;
        // The callbacks react only to the activity that show() stored, so other activities of the
        // same application are ignored.
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                SplashView splashView;
                if (activity == SplashAdSession.this.activity && (splashView = SplashAdSession.this.splashAd.getSplashView()) != null) {
                    splashView.resumeView();
                }
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                SplashView splashView;
                if (activity == SplashAdSession.this.activity && (splashView = SplashAdSession.this.splashAd.getSplashView()) != null) {
                    splashView.pauseView();
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                if (activity == SplashAdSession.this.activity) {
                    SplashAdSession.this.dismiss();
                }
            }
        };
    }

    @Override
    public final void init() {
        SplashAdSession session = this;
        if (session.released) {
            return;
        }
        // The flag is set before cleanup so that re-entrant calls, such as the one from the
        // dialog's dismiss listener, return early.
        session.released = true;
        // Points the wrapper back at the context it was created with, so the ad stops referring to
        // the activity it was shown in.
        session.contextWrapper.setBaseContext(session.baseContext);
        try {
            SplashAd ad = session.splashAd;
            ad.setSplashListener(null);
            SplashView splashView = ad.getSplashView();
            if (splashView != null) {
                splashView.destroyView();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final boolean matchesOrientation(MainActivity activity) {
        Resources resources = activity.getResources();
        // Uses the same coding as the stored orientation (0 landscape, 1 other), so an ad loaded
        // in landscape matches only an activity that is in landscape.
        int currentOrientation = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
        return currentOrientation == this.orientation;
    }

    @Override
    public final boolean isReady() {
        return !this.released && this.splashAd.isLoaded();
    }

    @Override
    public final void show(MainActivity activity, Function0 switchAction) {
        SplashAdSession session = this;
        if (session.released) {
            return;
        }
        // A finishing or destroyed activity cannot host the dialog, so the ad is released and not
        // shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            session.init();
            return;
        }
        session.contextWrapper.setBaseContext(activity);
        session.activity = activity;
        SplashAd ad = session.splashAd;
        SplashView splashView = ad.getSplashView();
        // A view can have only one parent, so the splash view is detached from any earlier
        // container before it becomes the dialog's content.
        ViewParent parent = splashView.getParent();
        ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentViewGroup != null) {
            parentViewGroup.removeView(splashView);
        }
        Dialog splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        splashDialog.setContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = splashDialog.getWindow();
        if (window != null) {
            // -16777216 is 0xFF000000, opaque black; -1 in setLayout is MATCH_PARENT for both
            // width and height.
            window.setBackgroundDrawable(new ColorDrawable(-16777216));
            window.setLayout(-1, -1);
            // From API 28 the window may draw into short-edge display cutouts, so the ad covers
            // the whole screen.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        }
        splashDialog.setCancelable(true);
        splashDialog.setOnDismissListener(dialogInterface -> session.dismiss());
        // Shown: the caller's action runs; closed by the ad: the dialog goes.
        ad.setSplashListener(new SplashListener() {
            @Override
            public void onAdShowed() {
                switchAction.invoke();
            }

            @Override
            public void onAdDismissed() {
                session.dismiss();
            }
        });
        // The current request is kept for dismiss(), and the activity stays in its present
        // orientation while the ad is up.
        session.savedOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        activity.getApplication().registerActivityLifecycleCallbacks(session.lifecycleCallbacks);
        // The dialog is stored before it is shown, so a failing show() still lets dismiss() find
        // and close it.
        session.dialog = splashDialog;
        try {
            splashDialog.show();
            TryRoom.DianePie();
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            session.dismiss();
        }
    }

    /**
     * Tears down a shown session: stops lifecycle tracking, restores orientation, releases the ad
     * and closes the dialog. Closing the dialog fires its dismiss listener, which calls back into
     * this method and returns at once because init() has already set released.
     */
    public final void dismiss() {
        Dialog dialog;
        SplashAdSession session = this;
        if (session.released) {
            return;
        }
        dialog = session.dialog;
        session.dialog = null;
        Activity hostActivity = session.activity;
        if (hostActivity != null) {
            hostActivity.getApplication().unregisterActivityLifecycleCallbacks(session.lifecycleCallbacks);
            // The saved orientation is restored only while the lock is still in place, so an
            // orientation set by other code in the meantime is left as it is.
            if (hostActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
                hostActivity.setRequestedOrientation(session.savedOrientation);
            }
        }
        session.activity = null;
        session.init();
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
