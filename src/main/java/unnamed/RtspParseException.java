/*
 * An exoplayer parser exception for RTSP messages, built directly or through create.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

/**
 * A malformed RTSP message or header.
 */
public final class RtspParseException extends ParserException {
    public RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Takes the cause before the message, the reverse of the constructor's order.
     */
    public static RtspParseException create(Throwable cause, String message) {
        return new RtspParseException(message, cause);
    }
}
