package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The replacement of a regex match in a playlist's text that already starts with one of the
 * minified markers (ScriptedPlaylistParser); lost in this copy.
 */
public final class PrefixReplacer implements Function1 {
    public final String text;

    public PrefixReplacer(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object match) {
        throw new IllegalStateException("PrefixReplacer is lost in this copy");
    }
}
