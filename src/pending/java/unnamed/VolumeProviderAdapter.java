package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final i15 delegate;

    public VolumeProviderAdapter(i15 delegate, int volumeControlType, int maxVolume, int currentVolume, String volumeControlId) {
        super(volumeControlType, maxVolume, currentVolume, volumeControlId);
        this.delegate = delegate;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        this.delegate.b(direction);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        this.delegate.c(volume);
    }

}
