/*
 * Pairs the base option flag with a settings source kept for readers.
 */
package unnamed;

public class FlaggedConfig extends BaseOptions {
    public final ByteSource3 settings;

    public FlaggedConfig(boolean b, ByteSource3 s) {
        super(b);
        this.settings = s;
    }
}
