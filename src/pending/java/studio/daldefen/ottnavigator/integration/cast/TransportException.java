package studio.daldefen.ottnavigator.integration.cast;

import unnamed.Keys;

public final class TransportException extends Exception {
    public TransportException(CastServer kind, String detail) {
        // The message is "<kind>: <detail>", for example "Refused: 714 ...".
        super(Keys.concatThree(kind.name(), ": ", detail));
    }
}
