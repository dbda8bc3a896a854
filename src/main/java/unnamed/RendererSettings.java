package unnamed;

/** The lazily made value of LazyTask kind 13; what it made is lost in this copy. */
public final class RendererSettings {
    private RendererSettings() {
    }

    public static final Function0 defaultValue = () -> {
        throw new IllegalStateException("the value of LazyTask kind 13 is lost in this copy");
    };
}
