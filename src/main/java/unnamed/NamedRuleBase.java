package unnamed;

/**
 * A named rule (NamedRuleSet): its name and the two callbacks it was built with. What the rule
 * does with them is lost in this copy; it only keeps them.
 */
public abstract class NamedRuleBase {
    public final String name;
    public final Function22 first;
    public final Function22 second;

    public NamedRuleBase(String name, Function22 first, Function22 second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }
}
