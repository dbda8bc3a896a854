/*
 * BaseOptions that carries a fixed name alongside the enabled flag it passes up.
 */
package unnamed;

public class NamedOptionBase extends BaseOptions {

    public final String name;

    public NamedOptionBase(boolean isEnabled, String name) {
        super(isEnabled);
        this.name = name;
    }
}
