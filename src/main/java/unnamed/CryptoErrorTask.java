/*
 * Carries a MediaCodec crypto exception so it can be delivered later, as a Runnable, to the
 * listener of the given DrmSessionHolder, which is read when run executes.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoErrorTask implements Runnable {
	public final DrmSessionHolder owner;
	public final MediaCodec.CryptoException error;

	public CryptoErrorTask(DrmSessionHolder owner, MediaCodec.CryptoException error) {
		super();
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		owner.listener.onCryptoError(error);
	}
}
