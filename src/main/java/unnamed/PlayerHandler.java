/*
 * Applies player events posted to a Handler to a shared PlayerState2 and notifies its listeners on
 * the handler's thread. The code in what chooses the event: 1 and 2 update the playback state from
 * arg1, 3 counts down outstanding acknowledgements, 4 delivers an error, and any other code is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer.MediaFormat;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerHandler extends Handler {
    public final PlayerState2 state;

    public PlayerHandler(PlayerState2 playerState) {
        this.state = playerState;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        PlayerState2 playerState = this.state;
        // The copy-on-write set lets listeners be added or removed during a notification loop
        // without a ConcurrentModificationException.
        CopyOnWriteArraySet<PlayerState2.StateListener> listeners = playerState.listeners;
        switch (message.what) {
            case 1:
                Object formats = message.obj;
                MediaFormat[][] trackFormats = playerState.trackFormats;
                // Copies as many format rows as trackFormats holds into the existing array, so obj
                // must be a MediaFormat array at least that long.
                System.arraycopy(formats, 0, trackFormats, 0, trackFormats.length);
                playerState.playbackState = message.arg1;
                for (PlayerState2.StateListener taskCallback : listeners) {
                    taskCallback.onStateChanged();
                }
                return;
            case 2:
                playerState.playbackState = message.arg1;
                for (PlayerState2.StateListener taskCallback : listeners) {
                    taskCallback.onStateChanged();
                }
                return;
            case 3:
                // pendingAcks drops by one per message, and only the message that brings it to 0
                // enters the listener loop.
                int pending = playerState.pendingAcks - 1;
                playerState.pendingAcks = pending;
                if (pending == 0) {
                    for (PlayerState2.StateListener taskCallback : listeners) {
                        taskCallback.getClass();
                    }
                    return;
                }
                return;
            case 4:
                ConfigException2 error = (ConfigException2) message.obj;
                for (PlayerState2.StateListener taskCallback : listeners) {
                    taskCallback.onError(error);
                }
                return;
            default:
                return;
        }
    }
}
