/*
 * Runs the first-run UI defaults on the inherited preferences map whenever prepare is called.
 */
package unnamed;

public final class DefaultConfigInit extends PreferenceCleaner {

  public static final ConfigDefaults instance;

  static {
      PackageIds.register(4);
      instance = new ConfigDefaults();
  }

  @Override
  public final void prepare() {
    instance.getClass();
    ConfigDefaults.applyConfig(preferences);
  }
}
