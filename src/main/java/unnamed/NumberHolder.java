/*
 * Wraps one int that is set in the constructor and cannot change afterwards.
 */
package unnamed;

public final class NumberHolder {
    public final int number;

    public NumberHolder(int number) {
        this.number = number;
    }
}
