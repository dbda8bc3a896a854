/*
 * Carries a string label on a BitFlags base constructed with 1.
 */
package unnamed;

public final class LabelledRequest extends BitFlags {
    public final String label;

    public LabelledRequest(String str) {
        super(1);
        this.label = str;
    }
}
