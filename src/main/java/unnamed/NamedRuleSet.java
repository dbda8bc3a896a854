/*
 * Builds a NamedRuleBase for one name, passing that name on to its two helpers.
 */
package unnamed;

public final class NamedRuleSet extends NamedRuleBase {
    public NamedRuleSet(String str) {
        super(str, new BiActionDispatcher(2, str), new MultiFunction(1, str));
    }
}
