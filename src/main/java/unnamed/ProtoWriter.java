package unnamed;

/** The field writer a message schema writes through, over one output (which keeps it). */
public final class ProtoWriter {
    public final ProtoOutput output;

    public ProtoWriter(ProtoOutput output) {
        this.output = output;
        output.writer = this;
    }
}
