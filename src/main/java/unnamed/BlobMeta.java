package unnamed;

/** Sending priority of a transport event (see BlobDescriptor). */
public enum BlobMeta {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
