/*
 * Pairs a parameter source with its own copy of an IV: the constructor copies ivLen bytes starting
 * at ivOff.
 */
package unnamed;

/** Parameters together with an initialisation vector. */
public final class ParamsWithIv implements ByteSource3 {
    public final ByteSource3 parameters;
    public final byte[] iv;

    public ParamsWithIv(ByteSource3 parameters, byte[] iv, int ivOff, int ivLen) {
        this.parameters = parameters;
        this.iv = new byte[ivLen];
        System.arraycopy(iv, ivOff, this.iv, 0, ivLen);
    }
}
