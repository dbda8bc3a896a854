package unnamed;

/** Key material of a given kind, marked private or public. */
public abstract class ByteContent implements ByteSource3 {
    public final boolean isPrivate;
    public final ContentType contentType;

    protected ByteContent(boolean isPrivate, ContentType contentType) {
        this.isPrivate = isPrivate;
        this.contentType = contentType;
    }
}
