package unnamed;

/**
 * Splits the given bytes into a 32-byte header and the remaining body.
 */
public final class SplitKeyMaterial extends SettingsHolder {
    public final byte[] headerBytes;
    
    public final byte[] bodyBytes;
    
    public SplitKeyMaterial(Tier peer, byte[] bytes) {
        super(false, peer);
        
        headerBytes = ByteUtils.slice(0, bytes, 0x20);
        
        bodyBytes = ByteUtils.slice(headerBytes.length, bytes, bytes.length);
    }
}
