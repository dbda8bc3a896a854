/*
 * Immutable TabItem holding a name, an enabled flag and a target key. Each getter returns exactly
 * the value the constructor received.
 */
package unnamed;

public final class CustomTabItem implements TabItem {
    public final String name;
    public final boolean enabled;
    public final NamedKey target;

    public CustomTabItem(String name, boolean enabled, NamedKey namedKey) {
        this.name = name;
        this.enabled = enabled;
        this.target = namedKey;
    }

    @Override
    public final NamedKey getTarget() {
        return target;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getName() {
        return name;
    }
}
