/*
 * Parallel tables of playback speed multipliers and their display labels, matched by array index.
 */
package unnamed;

public interface PlaybackSpeeds {
    public static final double[] playbackSpeeds = {1.0d, 1.1d, 1.2d, 1.3d, 1.5d, 1.75d, 2.0d, 0.9d, 0.75d, 0.5d};
    public static final String[] playbackSpeedLabels = {"1×", "1.1×", "1.2×", "1.3×", "1.5×", "1.75×", "2×", "0.9×", "0.75×", "0.5×"};
}
