package unnamed;

// Instances whose results are not kept are built only while the constants initialize.
public interface MarkerTokens {
    Digest2 tokenA = createTokenA();

    static Digest2 createTokenA() {
        new Digest2("");
        new Digest2("");
        new Digest2("");
        new Digest2("");
        return new Digest2("");
    }

    Digest2 tokenB = createTokenB();

    static Digest2 createTokenB() {
        new Digest2("");
        new Digest2("");
        return new Digest2("");
    }

    Digest2 tokenC = new Digest2("");
    boolean ready = createReady();

    static boolean createReady() {
        new Digest2("");
        new Digest2("");
        new Digest2("");
        return true;
    }
}
