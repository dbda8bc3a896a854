/*
 * Gives access to a target TrueFlagNode and whether the holder is enabled.
 */
package unnamed;

public interface StateHolder2 {
    TrueFlagNode getTarget();

    boolean isEnabled();
}
