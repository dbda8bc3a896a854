package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logos a channel can be mapped to (the channel menu's "map to logo"): the logo pack at the
 * logo source setting, with the user's own logos over the pack's entries of the same key, as the
 * start's logo load merges them (InitValueProvider).
 */
public final class ChannelSearch {
    private ChannelSearch() {
    }

    /** The logos of the pack at logoSource (null or empty: the pack unpacked before). */
    public static List<SourceEntry> find(Context context, String logoSource) {
        try {
            LinkedHashMap logos = LogoLoader.loadLogos(logoSource, context);
            Map overrides = LogoPackManager.getOverrides();
            if (!overrides.isEmpty()) {
                logos = MapUtils.plus(logos, overrides);
            }
            return new ArrayList<SourceEntry>(logos.values());
        } catch (Throwable thrown) {
            throw ChannelSearch.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (a failed download) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
