package unnamed;

public final class CacheHolder {
    public final nz2 cache = new nz2(10);
}
