package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter2 extends VolumeProvider {
    public final i15 volumeCallback;

    public VolumeProviderAdapter2(i15 callback, int i, int i2, int i3) {
        super(i, i2, i3);
        this.volumeCallback = callback;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int i) {
        this.volumeCallback.b(i);
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int i) {
        this.volumeCallback.c(i);
    }
}
