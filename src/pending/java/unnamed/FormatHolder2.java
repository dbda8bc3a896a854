package unnamed;

public final class FormatHolder2 implements FormatProvider {
    public final String id;
    public final Listener format;

    public FormatHolder2(String id, Listener format) {
        this.id = id;
        this.format = format;
    }

    @Override
    public final Listener getFormat() {
        return format;
    }
}
