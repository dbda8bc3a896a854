package unnamed;

/** Told of the key picked in an OptionsDialog's menu. */
public interface OptionListener {
    void onOptionSelected(String key);
}
