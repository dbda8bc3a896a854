package unnamed;

public final class OidConstants {
    public static final Digest2 IDENTIFIER;

    static {
        // Each level is passed as the parent of the next: root, then "1", then "5", then "1".
        Digest2 root = new Digest2("1.3.6.1.4.1.3029");
        Digest2 child = new Digest2(root, "1");
        IDENTIFIER = new Digest2(new Digest2(child, "5"), "1");
    }
}
