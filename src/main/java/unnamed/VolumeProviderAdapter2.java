/*
 * Bridges platform VolumeProvider callbacks to a VolumeProviderCompat, forwarding adjust and
 * set-to requests unchanged. The constructor passes control type, maximum volume and current
 * volume to the platform.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter2 extends VolumeProvider {
    public final VolumeProviderCompat volumeCallback;

    public VolumeProviderAdapter2(VolumeProviderCompat callback, int i, int i2, int i3) {
        super(i, i2, i3);
        this.volumeCallback = callback;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int i) {
        this.volumeCallback.onAdjustVolume(i);
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int i) {
        this.volumeCallback.onSetVolumeTo(i);
    }
}
