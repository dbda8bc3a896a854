package unnamed;

/**
 * A media source factory that PluginRegistry keeps per content type (the registry's reflective
 * entries 0-3 and its progressive entry 4, DefaultProcessor). The factories' members are lost in
 * this copy; the registry uses none.
 */
public interface Plugin {
}
