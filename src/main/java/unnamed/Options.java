/*
 * Plain holder of item options with defaults: empty name; zero priority, width and height;
 * disabled; null text and location fields.
 */
package unnamed;

public final class Options {
    public String name = "";
    public int priority = 0;
    public String url = null;
    public String path = null;
    public String hash = null;
    public int width = 0;
    public int height = 0;
    public boolean enabled = false;
    public String title = null;
    public String summary = null;

    public Options() {
        this(0);
    }

    /**
     * The int argument is ignored, so both constructors leave every field at its default.
     */
    public Options(int i) {
    }
}
