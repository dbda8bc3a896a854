package unnamed;

/**
 * Key data for one protected stream: the key format, the init data and the 16-byte key id.
 */
public final class PsshInfo {
    public final String keyFormat;
    public final byte[] initData;
    public final byte[] keyId;

    public PsshInfo(String keyFormat, byte[] initData, byte[] keyId) {
        this.keyFormat = keyFormat;
        this.initData = initData;
        this.keyId = keyId;
    }
}
