/*
 * A Feature that reports itself disabled; isEnabled is final, so subclasses cannot change that.
 */
package unnamed;

public class DisabledFeature extends Feature {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
