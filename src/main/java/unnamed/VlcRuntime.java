package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.LibVLC;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * The one LibVLC of the app, shared by the VLC engines. It is made on a background thread with
 * the caching options of the settings; expectedKey records those options, so an engine takes the
 * cached library only while keySupplier still gives the same options (else a new one is made).
 * Calls into LibVLC go to the main thread when useMainLooper is set.
 */
public final class VlcRuntime {
    /** Makes a LibVLC with the network caching (ms) and the live buffer size options. */
    public interface Factory {
        LibVLC create(Context context, int firstOption, int secondOption);
    }

    public static final VlcRuntime INSTANCE = new VlcRuntime();
    public static boolean useMainLooper = true;
    public static volatile LibVLC libVlc;
    public static volatile Object expectedKey;
    /** Requests made before this time are not served (a release came after them). */
    public static volatile long minStamp;
    public static String versionName;
    public static final kotlin.jvm.functions.Function0<Object> keySupplier = () -> optionsKey(
            (int) Settings2.retryDelay.get(true),
            MediaUtil.bucketSizes[RangesKt.coerceIn(MediaUtil.readCounter(false), 0, 4)]);
    public static Factory factory = (context, firstOption, secondOption) -> {
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=" + firstOption);
        options.add("--live-caching=" + secondOption);
        return new LibVLC(context, options);
    };

    public static Object optionsKey(int firstOption, int secondOption) {
        return firstOption + ":" + secondOption;
    }

    public static void postToMain(kotlin.jvm.functions.Function0 function) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            function.invoke();
        } else {
            Clock.post(function);
        }
    }

    /**
     * Makes the library on a background thread and hands it (or null when it could not be made)
     * to callback; the library is kept for the next engines.
     */
    public final void dispatch(Context context, int firstOption, int secondOption, Function1 callback) {
        Object key = optionsKey(firstOption, secondOption);
        Function1<LibVLC, Object> keep = library -> {
            if (library != null) {
                libVlc = library;
                expectedKey = key;
            }
            return callback.invoke(library);
        };
        LibVlcLoadTask task = new LibVlcLoadTask(SystemClock.elapsedRealtime(), context.getApplicationContext(),
                firstOption, secondOption, keep);
        Clock.execute(() -> {
            task.run();
            return kotlin.Unit.INSTANCE;
        });
    }
}
