/*
 * Requests and releases audio focus through AudioManager, using the AudioFocusRequest API on SDK
 * 26 and above and the listener-based legacy calls below it, so one holder should serve both the
 * request and the later abandon.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public final class AudioFocusHelper {
    public static void abandonFocus(AudioManager audioManager, AudioFocusRequestHolder audioFocusRequestHolder) {
        if (audioFocusRequestHolder != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocusRequestHolder.focusRequest);
            } else {
                audioManager.abandonAudioFocus(audioFocusRequestHolder.focusListener);
            }
        } else {
            // A null holder is rejected here before either branch would dereference it.
            throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
        }
    }

    public static int requestFocus(AudioManager audioManager, AudioFocusRequestHolder audioFocusRequestHolder) {
        if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.requestAudioFocus((AudioFocusRequest) audioFocusRequestHolder.focusRequest);
        }
        // The stream type comes from the holder's attributes, and 1 is
        // AudioManager.AUDIOFOCUS_GAIN.
        return audioManager.requestAudioFocus(audioFocusRequestHolder.focusListener, audioFocusRequestHolder.audioAttributes.getLegacyStreamType(), 1);
    }
}
