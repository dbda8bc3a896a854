package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.speech.SpeechRecognizer;

import java.util.HashMap;

import studio.daldefen.ottnavigator.App;

/**
 * App-wide facts and actions for code that has no context at hand.
 */
public final class AppGlobals {
    public static volatile Logger5 logger;
    public static final Logger5 appInfo = new Logger5(new AppInfoSupplier());
    /** The same holder under the names Kotlin callers reach it by before calling AppGlobals. */
    public static final Logger5 state = appInfo;
    public static final Logger5 holder = appInfo;
    /** The texts the configuration sets, by key (see App.overrides). */
    public static final HashMap<String, String> values = AppFlags.stringMap;
    /**
     * The system intents the user can pick (SettingsActionFunction kind 3, saved in
     * SettingsDefaults2.systemIntentIds; no caller builds that case). Which intents were listed is
     * lost in this copy, so reading it throws.
     */
    public static final kotlin.Lazy<java.util.List<Entry>> systemIntents = kotlin.LazyKt.lazy(() -> {
        throw new IllegalStateException("AppGlobals.systemIntents is lost in this copy");
    });

    /** One pickable system intent: its saved id and the title shown. */
    public static final class Entry {
        public final String id;
        public final String title;

        public Entry(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    static final class AppInfoSupplier implements Function0 {
        @Override
        public Object invoke() {
            return App.appContext.getApplicationInfo();
        }
    }

    public static Context getContext() {
        return App.appContext;
    }

    public static boolean isReady() {
        App app = App.appContext;
        return app != null && app.isReady();
    }

    /** How outside links are opened on this device (SwitchedAction 27). */
    public static LinkOpening get() {
        App app = App.appContext;
        return new LinkOpening(app != null && app.isTvDevice());
    }

    /** Whether a speech recognizer is on the device (voice search is offered only then). */
    public static boolean isSpeechAvailable() {
        return SpeechRecognizer.isRecognitionAvailable(getContext());
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isUnmetered() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && !manager.isActiveNetworkMetered();
    }

    /**
     * Starts the launcher activity in a new task and ends this process.
     */
    public static void restart() {
        App app = App.appContext;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }

    /** The current network's description as the status text reads it (StatusTextUpdater); lost in this copy, never set. */
    public static volatile Logger5 networkInfo;

    /** The name of the current network (StatusTextUpdater adds it to the connection info); lost in this copy. */
    public static String currentNetworkName() {
        throw new IllegalStateException("AppGlobals.currentNetworkName is lost in this copy");
    }
}
