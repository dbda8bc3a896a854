/*
 * Receives an IntPair2 result, and state changes given as a number and a flag.
 */
package unnamed;

public interface StateListener {
    void onResult(IntPair2 state);

    void onStateChanged(int number, boolean isX1);
}
