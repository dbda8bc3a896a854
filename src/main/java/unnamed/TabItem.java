package unnamed;

/**
 * A tab of a tab host screen: its name, whether it can be chosen, and what it opens.
 */
public interface TabItem {
    String getName();

    boolean isEnabled();

    NamedKey getTarget();
}
