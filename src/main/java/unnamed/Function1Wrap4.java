package unnamed;

/**
 * The subtitle of the settings row of the VOD library menu (ClosureTask case 16), on the
 * ActionContext, for the library fragment it holds. Its body is lost.
 */
public final class Function1Wrap4 implements kotlin.jvm.functions.Function1 {
    public final VodLibraryFragment fragment;

    public Function1Wrap4(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("subtitle of the settings row");
    }
}
