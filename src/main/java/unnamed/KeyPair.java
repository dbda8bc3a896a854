package unnamed;

/** A guide address offered for a provider: its label (first) and its URL (second). */
public final class KeyPair {
    public final String first;
    public final String second;

    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
