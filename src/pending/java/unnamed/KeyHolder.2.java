package unnamed;

public final class KeyHolder {
    public volatile KeyMaterial data;
}
