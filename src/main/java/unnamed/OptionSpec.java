/*
 * Immutable description of one option: its label, an optional summary, a list of values and an
 * enabled flag.
 */
package unnamed;

import java.util.List;

public final class OptionSpec {

    public final List<String> values;
    public final boolean enabled;
    public final String label;
    public final String summary;

    public OptionSpec(int flags, String label, String summary, List values) {
        // Flag bit 8 disables the option and bit 0x10 drops the summary. For example, flags 0x18
        // give enabled false and a null summary, while flags 0 keep both.
        this(values, (flags & 8) == 0, label, (flags & 0x10) != 0 ? null : summary);
    }

    public OptionSpec(List values, boolean enabled, String label, String summary) {
        this.label = label;
        this.values = values;
        this.enabled = enabled;
        this.summary = summary;
    }
}
