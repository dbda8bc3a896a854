/*
 * Message joins kind and detail, for example "Refused: 701 Transition not available".
 */
package studio.daldefen.ottnavigator.integration.cast;

import unnamed.Keys;

public final class TransportException extends Exception {
    public TransportException(TransportError kind, String detail) {
        super(Keys.concat(kind.name(), ": ", detail));
    }
}
