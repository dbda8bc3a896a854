/*
 * Decides whether a refresh is due for one numeric key and, if so, posts a KeyRefreshRunnable with
 * the callback to the main handler. The cached params map is looked up under the key as a string
 * and read as an integer offset. That offset is added to a fixed base in seconds. The sum is
 * scaled and delayMillis is added to form a deadline, which is compared with the current time
 * shifted by Clock.offset.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.util.Map;

public final class ScheduledRefresh2 implements Function0 {
    public final int key;
    public final long delayMillis;
    public final kotlin.jvm.functions.Function1<? super String, Unit> callback;

    public ScheduledRefresh2(int key, long delayMillis, kotlin.jvm.functions.Function1<? super String, Unit> callback) {
        this.key = key;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    @Override public final Object invoke() {
        String key = String.valueOf(this.key);
        // value stays 0 when there is no cache, no params map, no entry for the key, or
        // NumberParser returns null for the text.
        int value = 0;
        CacheRecord cache = AppCache.current.get();
        if (cache != null) {
            Map<String, String> key2 = cache.params;
            if (key2 != null) {
                String text = key2.get(key);
                if (text != null) {
                    Integer num = NumberParser.parseIntOrNull(10, text);
                    if (num != null) value = num.intValue();
                }
            }
        }

        // base time in seconds, shifted by the cached value for this key
        int seconds = 1625769738 + value;
        long interval = this.delayMillis;

        // A non-positive delay with a positive sum schedules nothing; in every other case the
        // deadline check below decides.
        if (interval <= 0 && seconds > 0) return Unit.INSTANCE;
        long until = (long) CutoutModeReader.scaleByFactor(seconds, 1000.0) + interval;
        // The refresh is posted only once the deadline lies before now, where now is the system
        // time plus Clock.offset.
        if (until < System.currentTimeMillis() + Clock.offset) {
            // delay is fixed at -1, so the runnable is always posted without delay.
            long delay = -1L;
            Runnable r = new KeyRefreshRunnable(callback, key);
            if (delay <= 0) ((Handler) Clock.mainHandler.getValue()).post(r);
            else ((Handler) Clock.mainHandler.getValue()).postDelayed(r, delay);
        }

        return Unit.INSTANCE;
    }
}
