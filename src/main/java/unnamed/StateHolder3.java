/*
 * A mutable holder pairing a public int index with a public done flag.
 */
package unnamed;

public final class StateHolder3 {
    public int index;
    public boolean done;
}
