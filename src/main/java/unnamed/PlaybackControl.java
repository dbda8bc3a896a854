/*
 * Extends MediaComponent with start, stop and prepare operations.
 */
package unnamed;

public interface PlaybackControl extends MediaComponent {

    void start();

    void stop();

    void prepare();

}
