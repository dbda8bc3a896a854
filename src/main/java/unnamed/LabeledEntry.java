/*
 * Abstract base that carries a name and an integer priority for subclasses.
 */
package unnamed;

public abstract class LabeledEntry {
    public final String name;
    public final int priority;

    public LabeledEntry(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
