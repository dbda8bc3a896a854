package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Per-thread values by kind. Kind 7 (LazyTask 9, EpgCache): the format of the guide cache's day keys
 * ("epgb/<channel>/<day>"), a UTC calendar day as yyyyMMdd. The cache writes and reads its keys with the same
 * format; the format itself is not in this copy and is defined here. Other kinds throw.
 */
public final class ProviderSource implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ProviderSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 7) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
