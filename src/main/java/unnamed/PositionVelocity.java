/*
 * A mutable position and velocity pair that SpringParameters.step returns.
 */
package unnamed;

public final class PositionVelocity {
    public float position;
    public float velocity;
}
