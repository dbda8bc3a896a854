package unnamed;

/** A message digest: bytes go in with update, the hash comes out of doFinal. */
public interface Digest {
    String getAlgorithmName();

    int getDigestSize();

    void update(byte in);

    void update(byte[] in, int inOff, int len);

    default void update(String in) {
        byte[] bytes = in.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        update(bytes, 0, bytes.length);
    }

    int doFinal(byte[] out, int outOff);

    void reset();
}
