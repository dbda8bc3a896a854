package unnamed;

public final class CodecStateException extends CodecFailureException {
    public CodecStateException(IllegalStateException cause, CodecInfo2 codecInfo) {
        super(cause, codecInfo);
    }
}
