/*
 * Callable check that returns Boolean true only while Analytics3.version still holds the number
 * captured at construction.
 */
package unnamed;

public final class CurrentVersionCheck implements Function0 {
    public final int expected;

    public CurrentVersionCheck(int i) {
        this.expected = i;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(expected == Analytics3.version.get());
    }
}
