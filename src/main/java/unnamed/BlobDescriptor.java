package unnamed;

/** Where a transport event goes: the backend name, its extra bytes and the sending priority. */
public abstract class BlobDescriptor {
    public abstract String getName();

    public abstract byte[] getData();

    public abstract BlobMeta getMeta();
}
