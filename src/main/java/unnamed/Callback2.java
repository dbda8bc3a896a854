/*
 * Callback type with a single method, onComplete, which takes no arguments and returns nothing;
 * implementations supply its behaviour.
 */
package unnamed;

public interface Callback2 {
    void onComplete();
}
