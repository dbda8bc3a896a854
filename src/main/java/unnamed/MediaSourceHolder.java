/*
 * Gives access to one shared FallbackSourceChain held in the static lazyInstance holder.
 */
package unnamed;

public final class MediaSourceHolder {
    public static final Logger5 lazyInstance = new Logger5(new ConfigSupplier(21));

    public static FallbackSourceChain getInstance() {
        return (FallbackSourceChain) lazyInstance.getValue();
    }
}
