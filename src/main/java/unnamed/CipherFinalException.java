package unnamed;

/** The data a cipher finishes on is not valid: a corrupt pad block or a wrong MAC. */
public class CipherFinalException extends Exception {
    public CipherFinalException() {
    }

    public CipherFinalException(String message) {
        super(message);
    }
}
