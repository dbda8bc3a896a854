package unnamed;

/** A string with an unpaired surrogate, which has no UTF-8 form. */
public class InvalidUtf8Exception extends IllegalArgumentException {
    public InvalidUtf8Exception(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
