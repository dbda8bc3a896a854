/*
 * A base for volume handling that keeps the control type, limits, current level and a key, and
 * lazily builds a platform VolumeProvider from them. Subclasses respond to adjust and set requests
 * through the two abstract callbacks.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Build;

public abstract class VolumeProviderCompat {
    public VolumeProvider volumeProvider;
    public int currentVolume;
    public final String key;
    public final int maxVolume;
    public final int volumeControl;

    public abstract void onAdjustVolume(int i);

    public abstract void onSetVolumeTo(int i);

    /**
     * The arguments arrive in the order volume control, key, max volume, current volume.
     */
    public VolumeProviderCompat(int i, String str, int i2, int i3) {
        this.volumeControl = i;
        this.maxVolume = i2;
        this.currentVolume = i3;
        this.key = str;
    }

    /**
     * Builds the provider on first call and returns the same instance after that. The adapter gets
     * this object plus the stored settings. Only the API 30+ adapter also gets the key.
     */
    public final VolumeProvider getVolumeProvider() {
        if (this.volumeProvider == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.volumeProvider = new VolumeProviderAdapter(this, this.volumeControl, this.maxVolume, this.currentVolume, this.key);
            } else {
                this.volumeProvider = new VolumeProviderAdapter2(this, this.volumeControl, this.maxVolume, this.currentVolume);
            }
        }
        return this.volumeProvider;
    }
}
