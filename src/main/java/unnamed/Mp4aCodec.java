package unnamed;

/** The two numbers of an AAC codec string (MimeTypeUtil.parseCodec). */
public final class Mp4aCodec {
    public final int objectTypeIndication;
    /** The MPEG-4 audio object type, e.g. 2 for AAC LC. */
    public final int objectType;

    public Mp4aCodec(int objectTypeIndication, int objectType) {
        this.objectTypeIndication = objectTypeIndication;
        this.objectType = objectType;
    }
}
