package unnamed;

/** How an animated image's frames are drawn over what is below them. */
public enum OpacityMode {
    /** The opacity the frames have. */
    UNCHANGED,
    /** Always drawn as translucent. */
    TRANSLUCENT,
    /** Always drawn as opaque. */
    OPAQUE
}
