package studio.daldefen.ottnavigator;

/** Extra playback data the VOD presenter keeps with its item (VodPlayPresenter.extras). */
public final class PlaybackExtras {
}
