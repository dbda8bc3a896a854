package unnamed;

/**
 * The protobuf-lite message held in TrackSettings' first field. Its fields and schema are lost in
 * this copy, so asking it for anything throws.
 */
public final class ProtoMapData extends ProtoBase2 {
    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        throw new IllegalStateException("ProtoMapData is lost in this copy");
    }
}
