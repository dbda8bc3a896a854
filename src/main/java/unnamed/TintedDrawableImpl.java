package unnamed;

/** The TintedDrawable that TintedDrawableState.newDrawable makes. */
public final class TintedDrawableImpl extends TintedDrawable {
    /**
     * The step TintedDrawableState.newDrawable runs after building a drawable. Its arguments were
     * lost in the copy (it is called without any), so there is nothing it can set up here.
     */
    public static void initState() {
    }
}
