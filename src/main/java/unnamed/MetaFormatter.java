package unnamed;

import android.content.Context;

/**
 * The meta line of the VOD home details panel, from the focused tile's state (TileRenderer.createTileState):
 * its status text, the time still to watch and its overlay note, empty parts left out.
 */
public final class MetaFormatter {
    private MetaFormatter() {
    }

    public static CharSequence format(Context context, ConfigOptions state) {
        StringBuilder text = new StringBuilder();
        append(text, state.label);
        if (state.maxCount > 0) {
            append(text, TimeFormatUtils.formatDuration(context.getResources(), state.maxCount));
        }
        append(text, state.tag);
        return text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (part == null || part.length() == 0) {
            return;
        }
        if (text.length() > 0) {
            text.append("   ");
        }
        text.append(part);
    }
}
