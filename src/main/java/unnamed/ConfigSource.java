package unnamed;

/** One source of an entry of a JSON media config (SwitchedAction): where the stream is. */
public final class ConfigSource {
    public String url;
}
