/*
 * One class with two uses, told apart by the constructor. The string form holds text segments, a
 * placeholder kind per segment and format patterns. buildMessage joins these with a language
 * string, a width, a bitrate or a height. The renderer form holds renderer configurations and
 * track selections. isEqualAt compares these per index and hasValueAt checks them. Each method
 * works only on the form whose arrays it casts.
 */
package unnamed;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Locale;

public final class TrackNameFormatter {
    public final Object types;
    public final Object[] values;
    public final int count;
    public final Object formats;

    public TrackNameFormatter(String[] headerStrings, int[] placeholdersRequired, String[] placeholderFormats, int supportTypes) {
        this.values = headerStrings;
        this.types = placeholdersRequired;
        this.formats = placeholderFormats;
        // count is the number of placeholders; values must hold count + 1 segments, the last one
        // placed after the final placeholder.
        this.count = supportTypes;
    }

    public TrackNameFormatter(RendererConfiguration[] formats, ExoTrackSelection[] supportedFormats, MappingTrackSelector.MappedTrackInfo trackIndices) {
        this.values = formats;
        // The selections are cloned, so later writes to the caller's array do not change
        // comparisons.
        this.types = supportedFormats.clone();
        this.formats = trackIndices;
        this.count = formats.length;
    }

    public String buildMessage(int bitrateBps, long maxWidth, long maxHeight, String languages) {
        String[] formats = (String[]) this.formats;
        StringBuilder builder = new StringBuilder();
        int appendTo = 0;
        while (true) {
            String[] values = (String[]) this.values;
            int count = this.count;
            // Example: segments {"a","b"}, kinds {1} and count 1 give "a" + languages + "b".
            if (appendTo >= count) {
                return builder.append(values[count]).toString();
            }
            builder.append(values[appendTo]);
            int i = ((int[]) this.types)[appendTo];
            // Kind 1 inserts languages as is; 2 formats maxWidth, 3 bitrateBps and 4 maxHeight,
            // each with that segment's pattern in Locale.US; any other kind adds nothing.
            if (i == 1) {
                builder.append(languages);
            } else if (i == 2) {
                builder.append(String.format(Locale.US, formats[appendTo], new Object[]{Long.valueOf(maxWidth)}));
            } else if (i == 3) {
                builder.append(String.format(Locale.US, formats[appendTo], new Object[]{Integer.valueOf(bitrateBps)}));
            } else if (i == 4) {
                builder.append(String.format(Locale.US, formats[appendTo], new Object[]{Long.valueOf(maxHeight)}));
            }
            appendTo++;
        }
    }

    public boolean isEqualAt(TrackNameFormatter other, int index) {
        if (other == null) {
            return false;
        }
        // Both the renderer configuration and the track selection at this index must match.
        return Equality.areEqual(((RendererConfiguration[]) this.values)[index], ((RendererConfiguration[]) other.values)[index]) && Equality.areEqual(((ExoTrackSelection[]) this.types)[index], ((ExoTrackSelection[]) other.types)[index]);
    }

    public boolean hasValueAt(int index) {
        return ((RendererConfiguration[]) this.values)[index] != null;
    }
}
