package unnamed;

/** The kind of key material a ByteContent holds. */
public final class ContentType {
    public final String name;

    public ContentType(String name) {
        this.name = name;
    }
}
