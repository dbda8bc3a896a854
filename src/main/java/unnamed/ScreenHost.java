package unnamed;

/**
 * The parent fragment of a VOD screen on TV (StreamUtils.getHostAs): once the screen's list has
 * taken the initial focus, the host lets go of the focus it held (release).
 */
public interface ScreenHost {
    void release();
}
