/*
 * A RuntimeException with no message or cause, told apart from others only by its type.
 */
package unnamed;

public final class UncheckedFailure extends RuntimeException
{
    public UncheckedFailure() {}
}
