/*
 * Callbacks for position updates and for seeks to a position on an item with a mode.
 */
package unnamed;

public interface PositionListener {
    void onPosition(long position);

    void onSeek(Object item, long position, int mode);

}
