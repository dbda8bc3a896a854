package unnamed;

/**
 * Marks the playlist sources that count as special (PlaylistSource2.isSpecialProvider). Which sources
 * carried the mark is not in this copy, so none does.
 */
public interface SpecialProvider {
}
