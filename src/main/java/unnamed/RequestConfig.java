/*
 * A provider whose get always returns TracerConfigKeys.NON_FATALS; the constructor ignores its
 * builder and sets enabled to true, limit to 10 and bufferSize to 65536.
 */
package unnamed;

public final class RequestConfig implements Provider3 {
    public final boolean featureEnabled = studio.daldefen.ottnavigator.BuildFlags.value;
    public final boolean enabled;
    public final int limit;
    public final int bufferSize;

    public RequestConfig(Builder builder) {
        this.enabled = true;
        this.limit = 10;
        this.bufferSize = 65536;
    }

    @Override
    public final Pipeline get() {
        return TracerConfigKeys.NON_FATALS;
    }
}
