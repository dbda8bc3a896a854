package unnamed;

import android.content.Context;

/**
 * The ExoPlayer small player of decoder choice 6 (the picture-in-picture box and studio tiles).
 * RetryingPlayer.isProxied() tells it apart: the picture-in-picture box hides before the main
 * player takes over its channel.
 */
public final class ProxyPlayer extends DefaultPlayer {
    public ProxyPlayer(Context context) {
        super(context, false);
    }
}
