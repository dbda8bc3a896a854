package unnamed;

import com.google.android.exoplayer2.Player;

/** ExoPlayer's player listener as the live adapter and the VOD presenter add it to ExoPlayerWrapper. */
public interface PlayerEventListener extends Player.Listener {
}
