/*
 * Extracts encoder delay and padding from ID3 metadata. parseMetadata scans entries in order and
 * passes the text of matching comment or internal frames to parseGapless, stopping at the first
 * one that yields values. If no frame does, both fields stay at -1.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    public static final Pattern pattern = Pattern.compile("");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /**
     * Reads the first and second capture groups of the first match as hexadecimal; groups "210"
     * and "0" give a delay of 528 and padding of 0. Values are stored only when at least one is
     * positive, and a malformed number leaves the fields unchanged and returns false.
     */
    public final boolean parseGapless(String s) {
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            try {
                int i = Defaults.sdkInt;
                int a = Integer.parseInt(matcher.group(1), 16);
                int b = Integer.parseInt(matcher.group(2), 16);
                if (a > 0 || b > 0) {
                    encoderDelay = a;
                    encoderPadding = b;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public final void parseMetadata(Metadata metadata) {
        int i = 0;
        while (true) {
            if (i < metadata.length()) {
                Metadata.Entry entry = metadata.get(i);

                // A frame that matches on description but fails to parse does not end the scan, so
                // later frames are still tried.
                if (entry instanceof CommentFrame) {
                    CommentFrame frame = (CommentFrame) entry;
                    if ("".equals(frame.description) && parseGapless(frame.text)) {
                        return;
                    }
                } else if (entry instanceof InternalFrame) {
                    InternalFrame frame2 = (InternalFrame) entry;
                    if ("".equals(frame2.domain) && "".equals(frame2.description) && parseGapless(frame2.text)) {
                        return;
                    }
                }
                i++;
            } else {
                return;
            }
        }
    }
}
