package unnamed;

public final class NamedBlob {
    public final String name;
    public final byte[] data;

    public NamedBlob(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
