package unnamed;

/** The schema of a protobuf-lite message: its default instance, the encoded field info and the objects it names. */
public final class ProtoInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
