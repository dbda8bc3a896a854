/*
 * Platform VolumeProvider that forwards adjust and set-volume requests to a VolumeProviderCompat
 * delegate. The constructor hands the control type, maximum, current level and control id to the
 * platform class.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final VolumeProviderCompat delegate;

    public VolumeProviderAdapter(VolumeProviderCompat delegate, int volumeControlType, int maxVolume, int currentVolume, String volumeControlId) {
        super(volumeControlType, maxVolume, currentVolume, volumeControlId);
        this.delegate = delegate;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        this.delegate.onAdjustVolume(direction);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        this.delegate.onSetVolumeTo(volume);
    }

}
