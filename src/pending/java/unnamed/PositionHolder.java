package unnamed;

public final class PositionHolder extends HeapQueue<Base64Codec> {
    public long position;
}
