package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A way a provider's archive links are made, as the provider settings' archive type list offers
 * it (after "auto detected"): the catch-up mode and the names playlists give it, the first being
 * the one listed and stored.
 */
public final class DetectionOption {
    public final CatchupMode mode;
    public final List<String> names;

    public DetectionOption(CatchupMode mode, List<String> names) {
        this.mode = mode;
        this.names = names;
    }

    /** One option per catch-up mode, named as CatchupMode.LookupTable finds it. */
    public static final Logger5 VALUES = new Logger5(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            CatchupMode[] modes = CatchupMode.values();
            DetectionOption[] options = new DetectionOption[modes.length];
            for (int i = 0; i < modes.length; i++) {
                options[i] = new DetectionOption(modes[i], Collections.singletonList(modes[i].name().toLowerCase(Locale.ROOT)));
            }
            return options;
        }
    });
}
