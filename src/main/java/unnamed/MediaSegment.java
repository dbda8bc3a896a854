package unnamed;

/**
 * Where one DASH segment lies (as ExoPlayer's RangedUri, which is not served). The copy only hands
 * one back from a single-segment index; its members are lost.
 */
public final class MediaSegment {
}
