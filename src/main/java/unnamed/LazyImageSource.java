/*
 * Deferred image-source value: kind 0 returns the string unchanged unless it is a data:image/ URI,
 * which goes to DataUriCache.cacheDataUri, whose result is returned; any other kind returns a
 * failure value wrapping an IllegalArgumentException whose message is the string.
 */
package unnamed;

public final class LazyImageSource implements Function0 {
    public final String value;
    public final int kind;

    public LazyImageSource(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if (StringChecks.startsWith(value, "data:image/", false)) {
                    String cachePath = value;
                    return DataUriCache.cacheDataUri(cachePath);
                }
                return value;
            }
            default: {
                // A kotlin Result failure; the exception's own class is lost in this copy.
                Object failure = kotlin.ResultKt.createFailure(new IllegalArgumentException("".concat(value)));
                return failure;
            }
        }
    }
}
