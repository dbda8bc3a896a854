package unnamed;

/** An unchecked wrapper around a checked cause (such as a CharacterCodingException). */
public class CharacterCodingExceptionBase extends RuntimeException {
    public CharacterCodingExceptionBase(Throwable cause) {
        super(cause);
    }
}
