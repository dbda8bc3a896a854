package unnamed;

public final class ZipFormatException extends CodecException {
    public ZipFormatException(String str) {
        super(str);
    }

    public ZipFormatException(String str, Throwable th) {
        super(str, th);
    }

    public ZipFormatException(Throwable th) {
        super(th);
    }
}
