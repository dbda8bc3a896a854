/*
 * Hosts, in an Android activity, a view supplied by a RemoteViewCreator that is loaded for the
 * package named in the launching intent's "callerPkg" extra. Creation reads the intent extras,
 * sets up the window and orientation, builds a parameter Bundle, gets a RemoteViewDelegate, and
 * then attaches the delegate's view on the main thread. Each lifecycle callback is forwarded to
 * the delegate, with any Throwable caught and logged, and the remote side can close the activity
 * by sending "notify_finish". A new intent rebuilds the delegate when key extras change or a
 * refresh is forced, and destroy tears down the delegate, the view, window flags and cached
 * sources, in that order.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.hms.ads.dynamic.ObjectWrapper;
import com.huawei.openalliance.ad.ppskit.AdLogger;
import com.huawei.openalliance.ad.ppskit.RemoteViewCreator;
import com.huawei.openalliance.ad.ppskit.RemoteViewCreatorLoader;
import com.huawei.openalliance.ad.ppskit.RemoteViewDelegate;
import com.huawei.openalliance.ad.ppskit.constant.CallerUtils;
import com.huawei.openalliance.ad.ppskit.utils.AdSourceCache;
import com.huawei.openalliance.ad.ppskit.utils.AdSourceManager;
import com.huawei.openalliance.ad.ppskit.utils.StringUtils;
import com.huawei.openalliance.ad.ppskit.utils.ThreadUtils;
import com.huawei.openalliance.ad.ppskit.utils.ViewUtils;

import java.lang.ref.WeakReference;

import unnamed.ActionDispatcher4;
import unnamed.CutoutModeReader;
import unnamed.Keys;

/**
 * Hosts a remote view created for the calling package.
 */
public class UiengineStubActivity extends SafeActivity {

    private static final String TAG = "UiengineStubActivity";

    /**
     * Stays null until createRemoteView succeeds, and creation can fail, so every lifecycle
     * forwarder checks it first.
     */
    private RemoteViewDelegate remoteViewDelegate;

    /**
     * Set only by inflateRemoteView on the main thread; cleanupWindows uses it to detach the view,
     * and skips all of its work while it is null.
     */
    private View remoteView;

    /**
     * oneKeyUrl, callerPkg and uniqueKey hold the last values read from the intent;
     * isIntentChanged compares new extras against them, and removeSource uses uniqueKey as its
     * cache key.
     */
    private String oneKeyUrl;

    private String callerPkg;

    private String uniqueKey;

    private String content;

    /**
     * Set in onPause and only logged in onRestart and onResume.
     */
    private boolean hasPause = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLogger.info(TAG, "onCreate, %s", this.getClass().getSimpleName());
        // May call finish() before any window setup if callerPkg is empty or no creator loads.
        createRemoteView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLogger.info(TAG, "onDestroy, %s", this.getClass().getSimpleName());
        // The delegate is destroyed before its view is detached and the window flags are cleared;
        // cached sources are removed last.
        destroyRemoteView();
        cleanupWindows();
        removeSource();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent is needed because refreshIfNeeded and createRemoteView read
        // extras through getIntent().
        setIntent(intent);
        AdLogger.info(TAG, "onNewIntent");
        refreshIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdLogger.info(TAG, "onPause");
        hasPause = true;
        // Delegate failures are caught as Throwable so that an error in the remote view cannot
        // break the host's lifecycle.
        try {
            if (remoteViewDelegate != null) {
                remoteViewDelegate.pause();
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("onPause ", TAG, th);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AdLogger.info(TAG, "onRestart, hasPause= %s", hasPause);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdLogger.info(TAG, "onResume, hasPause= %s", hasPause);
        try {
            if (remoteViewDelegate != null) {
                remoteViewDelegate.resume();
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("onResume ", TAG, th);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (remoteViewDelegate != null) {
                remoteViewDelegate.start();
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("onStart ", TAG, th);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AdLogger.info(TAG, "onStop");
        try {
            if (remoteViewDelegate != null) {
                remoteViewDelegate.stop();
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("onStop ", TAG, th);
        }
    }

    private void createRemoteView() {
        SafeIntent intent = new SafeIntent(getIntent());

        // callerPkg is assigned even when empty; in that case the activity finishes before the
        // window, params or delegate are touched.
        if (StringUtils.isEmpty(callerPkg = intent.getStringExtra("callerPkg"))) {
            AdLogger.info(TAG, "callerPkg is empty");
            finish();
            return;
        }
        AdLogger.info(TAG, "callerPkg is %s", callerPkg);
        content = intent.getStringExtra("content");


        final RemoteViewCreator remoteCreator = RemoteViewCreatorLoader.load(
                getApplicationContext(), callerPkg);
        if (remoteCreator == null) {
            AdLogger.info(TAG, "remoteCreator is null");
            finish();
            return;
        }

        // resetWindow runs after setupWindow, so its "flags" extra can override the flags just
        // set, and it relies on callerPkg being assigned above.
        setupWindow(intent);
        resetWindow(intent);
        setScreenOrientation(intent);

        Bundle params = new Bundle();
        params.putString("filePath",
                intent.getStringExtra("filePath"));
        params.putString("content", content);
        // oneKeyUrl and uniqueKey fields are overwritten even when the extra is missing, but they
        // go into params only when non-empty.
        if (StringUtils.isNotEmpty(oneKeyUrl = intent.getStringExtra("oneKeyUrl"))) {
            AdLogger.info(TAG, "oneKeyUrl is %s", oneKeyUrl);
            params.putString("oneKeyUrl", oneKeyUrl);
        }
        if (StringUtils.isNotEmpty(uniqueKey = intent.getStringExtra("uniqueKey"))) {
            AdLogger.info(TAG, "uniqueKey is %s", uniqueKey);
            params.putString("uniqueKey", uniqueKey);
        }
        try {
            // The creator gets the wrapped activity, the "viewType" extra and null; a Throwable
            // from create, initialize or setCallback logs the class name and finishes the
            // activity.
            this.remoteViewDelegate = remoteCreator.createDelegate(
                    ObjectWrapper.wrap(this),
                    intent.getStringExtra("viewType"), null);
            this.remoteViewDelegate.initialize(params);
            // Holds the activity weakly so that a delegate keeping the callback does not keep a
            // destroyed activity alive; unrecognised method names are ignored.
            class NotifyCallback extends RemoteCallback {
                private WeakReference<UiengineStubActivity> activityRef;

                public NotifyCallback(UiengineStubActivity activity) {
                    activityRef = new WeakReference<>(activity);
                }

                @Override
                public void onCallResult(String method, Bundle params) {
                    AdLogger.info(TAG, "onCallResult method: %s", method);
                    // Returns quietly once the activity has been collected, so a late
                    // "notify_finish" does nothing.
                    final UiengineStubActivity activity = activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    switch (method) {
                        case "notify_finish":
                            activity.finish();
                            break;
                        default:
                            break;
                    }

                }
            }

            remoteViewDelegate.setCallback(new NotifyCallback(this));

            // attach the remote view, then adjust it for this activity
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Inflation must come first, because getRemoteView only returns the field that
                    // inflateRemoteView sets; if inflation throws, adjust gets null or the view
                    // from an earlier attach.
                    attachRemoteView(UiengineStubActivity.this);
                    ViewUtils.adjust(getRemoteView(UiengineStubActivity.this),
                            UiengineStubActivity.this);
                }
            });

        } catch (Throwable th) { // NOSONAR
            AdLogger.warn(TAG, "create remoteViewDelegate err: %s",
                    th.getClass().getSimpleName());
            finish();
        }
    }

    private void inflateRemoteView() {
        try {
            if (remoteViewDelegate != null) {
                // getView returns a wrapped object that is unwrapped and cast; setContentView
                // replaces any earlier content, which is how a refresh swaps views.
                remoteView = (View) ObjectWrapper.unwrap(remoteViewDelegate.getView());
                setContentView(remoteView);
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("plugRemoteView ", TAG, th);
        }
    }

    private void setupWindow(Intent rawIntent) {
        // The extra is a flag mask used as both value and mask, so exactly those bits are set; it
        // defaults to FLAG_FULLSCREEN, and an extra of 0 changes nothing.
        int windowMode = rawIntent.getIntExtra("windowMode", WindowManager.
                LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(windowMode, windowMode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        try {
            // The short-edges cutout mode applies only on API 28 and up, and only while the
            // configuration is portrait.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    Configuration.ORIENTATION_PORTRAIT ==
                            getResources().getConfiguration().orientation) {
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                Keys.setCutoutMode(attr,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                getWindow().setAttributes(attr);
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("set CutoutMode error:", TAG, th);
        }
    }

    private void destroyRemoteView() {
        try {
            if (remoteViewDelegate != null) {
                remoteViewDelegate.destroy();
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("onDestroy failed: ", TAG, th);
        }
    }

    private void cleanupWindows() {
        try {
            // Without an attached view the method returns here, so the flags below are not cleared
            // either.
            if (null == remoteView) {
                return;
            }
            AdLogger.info(TAG, "cleanupWindows begin");
            ViewParent parent = remoteView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(remoteView);
            }
            Window window = getWindow();
            if (null == window) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Each flag is cleared only if it is currently set in the window attributes.
            if ((params.flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            if ((params.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("cleanupWindows failed: ", TAG, th);
        }
    }

    private void removeSource() {
        try {
            String key = uniqueKey == null ? uniqueKey : uniqueKey;
            // An empty or null key means nothing was registered for this activity, so nothing is
            // removed.
            if (StringUtils.isEmpty(key)) {
                return;
            }

            AdLogger.info(TAG, "removeSource, %s", key);
            // The key is removed from both the AdSourceCache and AdSourceManager singletons.
            AdSourceCache.getInstance().remove(key);
            AdSourceManager.getInstance().remove(key);
        } catch (Throwable th) { // NOSONAR
            ActionDispatcher4.logError("removeSource failed: ", TAG, th);
        }
    }

    private void setScreenOrientation(Intent rawIntent) {
        try {
            // The default of -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so without the
            // extra the system picks the orientation.
            int orientation = rawIntent.getIntExtra("orientation", -1);
            setRequestedOrientation(orientation);
        } catch (Throwable th) { // NOSONAR
            AdLogger.error(TAG, "setScreenOrientation err: %s", th.getClass()
                    .getSimpleName());
        }
    }


    private void refreshIfNeeded() {
        try {
            SafeIntent intent = new SafeIntent(getIntent());
            String newOneKeyUrl = intent.getStringExtra("oneKeyUrl");
            String newCallerPkg = intent.getStringExtra("callerPkg");
            String newUniqueKey = intent.getStringExtra("uniqueKey");
            boolean force = intent.getBooleanExtra(
                    "refreshActivity", false);
            AdLogger.debug(TAG, "onNewIntent oneKeyUrl is %s, callerPkg is %s, uniqueKey is %s",
                    newOneKeyUrl, newCallerPkg, newUniqueKey);
            // For example, if the same callerPkg and oneKeyUrl arrive with no uniqueKey, nothing
            // is rebuilt; "refreshActivity" set to true rebuilds regardless.
            if (force || isIntentChanged(newOneKeyUrl, newCallerPkg, newUniqueKey)) {
                AdLogger.info(TAG, "onNewIntent need refresh");
                destroyRemoteView();

                // createRemoteView reads the new intent again and may finish the activity if its
                // callerPkg is empty; only Exception is caught here, while other Throwables inside
                // it are handled there.
                createRemoteView();
            }
        } catch (Exception e) {
            AdLogger.warn(TAG, "refreshViews err: %s", e.getClass().getSimpleName());
        }
    }


    private void resetWindow(Intent rawIntent) {
        try {
            // Nothing is changed unless the intent sets "needReset" to true.
            if (!rawIntent.getBooleanExtra("needReset", false)) {
                AdLogger.warn(TAG, "not need reset");
                return;
            }

            Window window = getWindow();
            if (window == null) {
                AdLogger.warn(TAG, "window is null");
                return;
            }
            WindowManager.LayoutParams attrs = window.getAttributes();
            // The "flags" extra replaces the whole flags word and defaults to the current flags,
            // so flags from setupWindow survive only when the extra is absent.
            attrs.flags = rawIntent.getIntExtra("flags", window.getAttributes().flags);
            // A caller that CallerUtils does not recognise always gets FLAG_TRANSLUCENT_STATUS
            // added on top of the chosen flags.
            if (!CallerUtils.isKnownCaller(callerPkg)) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The cutout mode defaults to the window's current mode, read through
                // CutoutModeReader, and is then written through Keys.setCutoutMode.
                int coutoutMode = rawIntent.getIntExtra("layoutInDisplayCutoutMode",
                        CutoutModeReader.getCutoutMode(window.getAttributes()));
                Keys.setCutoutMode(attrs, coutoutMode);
            }
            window.setAttributes(attrs);
            // The navigation bar color and system UI visibility each fall back to their current
            // value when the extra is missing.
            window.setNavigationBarColor(rawIntent.getIntExtra("navigationBarColor",
                    window.getNavigationBarColor()));
            View decorView = window.getDecorView();
            if (decorView == null) {
                AdLogger.warn(TAG, "decorView is null");
                return;
            }
            decorView.setSystemUiVisibility(rawIntent.getIntExtra("systemUiVisibility",
                    decorView.getSystemUiVisibility()));
        } catch (Throwable th) { // NOSONAR
            AdLogger.warn(TAG, "inherit err: %s", th.getClass().getSimpleName());
        }
    }

    private boolean isIntentChanged(final String newOneKeyUrl, final String newCallerPkg,
                                    final String newUniqueKey) {
        // A missing or empty new value never counts as a change; for example, a stored oneKeyUrl
        // "a" with no new oneKeyUrl gives no change for that field.
        if (StringUtils.isNotEmpty(newOneKeyUrl) && !newOneKeyUrl.equals(oneKeyUrl)) {
            return true;
        }
        if (StringUtils.isNotEmpty(newCallerPkg) && !newCallerPkg.equals(callerPkg)) {
            return true;
        }
        // compare uniqueKey only when it is not empty
        if (StringUtils.isNotEmpty(newUniqueKey) && !newUniqueKey.equals(uniqueKey)) {
            return true;
        }
        return false;
    }

    /**
     * Static helpers used by the main-thread Runnable in createRemoteView; getRemoteView may
     * return null before inflation succeeds.
     */
    public static void attachRemoteView(UiengineStubActivity activity) {
        activity.inflateRemoteView();
    }

    public static View getRemoteView(UiengineStubActivity activity) {
        return activity.remoteView;
    }
}
