package studio.daldefen.ottnavigator.integration.cast;

/**
 * Why a renderer did not take a stream: the stream's format can't be served, or the renderer
 * refused an AVTransport action.
 */
public enum TransportError {
    Format,
    Refused
}
