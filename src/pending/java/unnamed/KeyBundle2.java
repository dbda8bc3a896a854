package unnamed;

public final class KeyBundle2 extends ByteContent {
	
	public final byte[] keyBytes;
	public final byte[] ivBytes;
	public final byte[] macBytes;
	public final byte[] hashBytes;

	public KeyBundle2(ContentType request, byte[] keyBytes, byte[] ivBytes, byte[] macBytes, byte[] hashBytes) {
		super(true, request);
		this.keyBytes = ByteUtils.copyOf(keyBytes);
		this.ivBytes = ByteUtils.copyOf(ivBytes);
		this.macBytes = ByteUtils.copyOf(macBytes);
		this.hashBytes = ByteUtils.copyOf(hashBytes);
	}
}
