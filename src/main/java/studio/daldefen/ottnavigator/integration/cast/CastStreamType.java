package studio.daldefen.ottnavigator.integration.cast;

/**
 * The upstream form of a stream the cast server remuxes: an HLS or DASH playlist, or a plain
 * MPEG-TS stream.
 */
public enum CastStreamType {
    Hls,
    Dash,
    Ts
}
