package unnamed;

/** How an image is scaled into its target size. */
public enum ScaleMode {
    /** Fills the target; the image may be cropped. */
    FILL,
    /** Fits inside the target; the whole image stays visible. */
    FIT
}
