/*
 * Read-only contract for a playable item, giving its duration, URL and position.
 */
package unnamed;

public interface MediaItem2 {
    int getDuration();

    String getUrl();

    int getPosition();
}
