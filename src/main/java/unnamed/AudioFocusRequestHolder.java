/*
 * Bundles the listener, Handler and attributes for an audio focus request. On API 26 and above it
 * builds a platform AudioFocusRequest for AUDIOFOCUS_GAIN that delivers callbacks to the listener
 * on the given Handler. Below 26, focusRequest stays null. In that case, when the Handler is not
 * on the main Looper, the default listener is wrapped in an AudioFocusHandler so that changes are
 * reposted to the Handler's thread. equals and hashCode use the listener, Handler and attributes.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;

import java.util.Objects;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

public final class AudioFocusRequestHolder {
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public final Handler handler;
    public final AudioAttributesCompat audioAttributes;
    public final Object focusRequest;

    public static final int FLAG_NONE = 0;

    static {
        new AudioAttributesCompat.Builder().setUsage(AudioAttributesCompat.USAGE_MEDIA).build();
    }

    public AudioFocusRequestHolder(Handler handler, AudioAttributesCompat audioAttributes) {
        AudioManager.OnAudioFocusChangeListener defaultListener = PlaybackController.defaultFocusListener;

        this.handler = handler;
        this.audioAttributes = audioAttributes;

        AudioManager.OnAudioFocusChangeListener focusListener = defaultListener;
        // The pre-26 path has no Handler to deliver callbacks on, so a non-main Looper needs the
        // reposting wrapper; on the main Looper the default listener is used directly.
        if (Build.VERSION.SDK_INT < 26) {
            Looper looper = handler.getLooper();
            if (looper != Looper.getMainLooper()) {
                focusListener = new AudioFocusHandler(handler);
            }
        }

        this.focusListener = focusListener;

        if (Build.VERSION.SDK_INT >= 26) {
            // platform AudioAttributes held by the compat wrapper
            Object platformAttrs;
            // unwrap gives the platform AudioAttributes behind the compat wrapper, which the
            // platform builder needs.
            platformAttrs = audioAttributes.unwrap();

            // setWillPauseWhenDucked(false) leaves ducking to the system, and callbacks go to the
            // chosen listener on this Handler.
            this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes((AudioAttributes) platformAttrs)
                    .setWillPauseWhenDucked(false)
                    .setOnAudioFocusChangeListener(focusListener, handler)
                    .build();
        } else {
            this.focusRequest = null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AudioFocusRequestHolder)) return false;
        AudioFocusRequestHolder other = (AudioFocusRequestHolder) object;
        return Objects.equals(focusListener, other.focusListener)
            && handler.equals(other.handler)
            && audioAttributes.equals(other.audioAttributes);
    }

    @Override
    public final int hashCode() {
        // The constant 1 and Boolean.FALSE are fixed terms, so the hash varies only with the three
        // fields that equals compares.
        return Objects.hash(1, focusListener, handler, audioAttributes, Boolean.FALSE);
    }
}
