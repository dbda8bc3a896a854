package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImplApi21$a;
import androidx.media.AudioAttributesImplApi26$a;

import j$.util.Objects;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

public final class AudioFocusRequestHolder {
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public final Handler handler;
    public final AudioAttributesCompat audioAttributes;
    public final Object focusRequest;

    public static final int FLAG_NONE = 0;

    static {
        int attributesFlag = AudioAttributesCompat.b;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributesImplApi26$a builder = new AudioAttributesImplApi26$a();
            builder.a();
            int attributesFlagAgain = AudioAttributesCompat.b;
            builder.build();
        } else {
            AudioAttributesImplApi21$a builder = new AudioAttributesImplApi21$a();
            builder.a();
            int attributesFlagAgain = AudioAttributesCompat.b;
            builder.build();
        }
    }

    public AudioFocusRequestHolder(Handler handler, AudioAttributesCompat audioAttributes) {
        AudioManager.OnAudioFocusChangeListener defaultListener = PlaybackController.defaultFocusListener;

        this.handler = handler;
        this.audioAttributes = audioAttributes;

        AudioManager.OnAudioFocusChangeListener focusListener = defaultListener;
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
            platformAttrs = audioAttributes.a.b();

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
        return Objects.hash(1, focusListener, handler, audioAttributes, Boolean.FALSE);
    }
}
