/*
 * Contract for scrolling by a float amount, reading the position and stopping.
 */
package unnamed;

public interface Scrollable {
    void stop();

    float getPosition();

    boolean scrollBy(float x);
}
