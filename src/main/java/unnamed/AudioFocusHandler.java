/*
 * Moves audio focus changes onto a chosen Looper. onAudioFocusChange packs the change code into a
 * Message for the internal Handler. handleMessage then runs on that Handler's thread and forwards
 * the code to PlaybackController.defaultFocusListener.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

public final class AudioFocusHandler implements Handler.Callback, AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;

    public AudioFocusHandler(Handler handler) {
        // The new Handler shares the given Handler's Looper but uses this object as its callback,
        // so posted messages reach handleMessage.
        this.handler = new Handler(handler.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = false;
        // The same code is used when sending in onAudioFocusChange; other messages return false
        // and are left to the Handler.
        if (message.what == 2782386) {
            PlaybackController.defaultFocusListener.onAudioFocusChange(message.arg1);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Message msg = Message.obtain(handler, 2782386, focusChange, 0);
        handler.sendMessage(msg);
    }
}
