package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The choices (value to label) that SettingsActionFunction kind 11 offers after "by default"; no
 * caller builds that case. The entries are lost in this copy, so only the default is offered.
 */
public final class ChoiceOptions {
    public static final Map<String, String> entries = Collections.emptyMap();

    private ChoiceOptions() {
    }
}
