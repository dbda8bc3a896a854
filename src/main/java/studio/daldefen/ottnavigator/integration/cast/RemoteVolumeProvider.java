/*
 * Lets the system volume controls drive a renderer's volume on an absolute scale from 0 to 100.
 */
package studio.daldefen.ottnavigator.integration.cast;

import androidx.media.VolumeProviderCompat;

import unnamed.Ranges;

public final class RemoteVolumeProvider extends VolumeProviderCompat {

    // region section: class properties
    public final PlaybackController session;
    // endregion

    public RemoteVolumeProvider(PlaybackController playbackController, int initialVolume) {
        super(VolumeProviderCompat.VOLUME_CONTROL_ABSOLUTE, 100, initialVolume);
        session = playbackController;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        // Each step moves the volume by 5. A negative session volume means unknown, so the
        // provider's last value is used instead. For example, 98 with direction 1 gives 103,
        // clamped to 100.
        final int vol = Ranges.coerceInInt(direction * 5 + ((session.volume >= 0) ? session.volume :
                getCurrentVolume()), 0, 100);
        session.setVolume(vol);
        setCurrentVolume(vol);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        session.setVolume(volume);
        // Only the reported value is clamped here, for example 120 shows as 100.
        final int vol = Ranges.coerceInInt(volume, 0, 100);
        setCurrentVolume(vol);
    }

}
