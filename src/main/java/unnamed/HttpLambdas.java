package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Providers for outgoing HTTP requests told apart by kind. 6: the user agent the settings hold
 * (AppSettings copies it into HttpDefaults); null lets HttpUtils build its own.
 */
public final class HttpLambdas implements Function0<String> {
    public final int kind;

    public HttpLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 6:
                return StringUtils2.emptyToNull(HttpDefaults.userAgent);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
