/*
 * Three-step callback contract for starting, stopping and releasing a component.
 */
package unnamed;

public interface Lifecycle
{
    void onStart();

    void onStop();

    void onRelease();
}
