/*
 * Sends a report request with the app version, a hashed device key and the client id, and hands
 * the reply to ReportReplyHandler together with a timing callback and a state callback. For user
 * requests it first records on the ReportState whether a stored timestamp falls within a window
 * that starts now. Any throwable, checked or not, is rethrown unchanged.
 */
package unnamed;

import android.os.SystemClock;

import java.security.MessageDigest;
import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class StatsReporter {

    /**
     * Shared by all reports; its getValue result is cast to OkHttpClient in sendReport.
     */
    public static final Logger5 lazyClient;

    static {
        lazyClient = new Logger5(new ClientFactory(2));
    }

    public static void sendReport(boolean isUserRequest, ReportState killer) {
        try {
            // Taken before any work so the timing callback measures from the start of the report.
            final long tick = SystemClock.elapsedRealtime();
            if (isUserRequest) {
                // An example: if the stored value equals now, withinPeriod is true; a value one
                // millisecond earlier makes it false.
                final AppSettings s = AppState2.settings;
                final long now = System.currentTimeMillis() + Clock.offset;
                final long periodEnd = DispatchingAction.offsetBy(365, System.currentTimeMillis() + Clock.offset);
                final long lastFrom = AppSettings.getLongPref(s, "110");
                // Stored timestamp must lie between now and the end of the period
                killer.withinPeriod = now <= lastFrom && lastFrom <= periodEnd;
            }

            final okhttp3.OkHttpClient httpClient = (okhttp3.OkHttpClient) lazyClient.getValue();
            final ReportStateCallback stateCallback = new ReportStateCallback(killer, isUserRequest, 0);
            final ReportTimingCallback timingCallback = new ReportTimingCallback(tick, killer, isUserRequest);
            final String deviceKey = IdFormatter.format(AppUtils.getCachedUid());
            // The digest input is a prefix string followed by the formatted device key; the digest
            // bytes are joined with a separator and no prefix or suffix, and a limit of -1 means
            // no truncation, with each byte mapped by DispatchingFunction 17.
            final String hash = kotlin.collections.ArraysKt.joinToString(
                    MessageDigest.getInstance(HashAlgorithmStrings.get(1))
                            .digest((HashPrefixStrings.get(0) + deviceKey).getBytes(CharsetHolder.charset)),
                    JoinSeparatorStrings.get(0), "", "", -1, "...", new DispatchingFunction(17));
            final String path = RequestPathStrings.get(1);
            final String versionKey = VersionParamStrings.get(1);
            final String version = String.valueOf(AppUtils.getVersionCode());
            final Pair3 versionParam = new Pair3(versionKey, version);
            final String hashKey = HashParamStrings.get(3);
            final Pair3 hashParam = new Pair3(hashKey, hash);
            final String clientKey = ClientParamStrings.get(0);
            final App app = App.instance;
            final String appId = (app == null ? null : app).getClientId();
            final Map params = ListUtils.mapOf(versionParam, hashParam, new Pair3(clientKey, appId));
            // The request carries the path and the three parameters built above; the reply handler
            // gets the plain device key alongside both callbacks.
            RequestSender.send(new TransformState(null, path, params, false),
                    new ReportReplyHandler(deviceKey, timingCallback, stateCallback), null);
        } catch (Throwable thrown) {
            // Checked exceptions such as those from MessageDigest.getInstance leave this method
            // unwrapped; the throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }

}
