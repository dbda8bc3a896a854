/*
 * Subtitle decoder that walks a buffer of MP4 boxes, turns each cue box into an ExoPlayer Cue and
 * returns the cues as an unmodifiable list inside a CueSubtitle. Every box starts with a 4-byte
 * size and a 4-byte type. Cue boxes are opened and their children read, while other boxes are
 * skipped whole. The buffer field is shared state, reset to the input on each call.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.google.android.exoplayer2.text.webvtt.WebvttCueParserBridge;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;

import java.util.Collections;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttParser extends SubtitleParser {

    public final ParsableByteArray buffer = new ParsableByteArray();

    public Mp4WebvttParser() {
        super("");
    }

    @Override
    public final DataSource3 decode(byte[] bytes, int length, boolean reset) throws ZipFormatException {
        ParsableByteArray buffer = this.buffer;
        buffer.reset(bytes, length);
        ArrayList list = new ArrayList<>();
        while (buffer.bytesLeft() > 0) {
            // A top-level header needs 8 bytes; fewer bytes left means a truncated box and a
            // ZipFormatException.
            if (buffer.bytesLeft() < 8) {
                throw new ZipFormatException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = buffer.readInt();
            // 'vttc' box
            if (buffer.readInt() == 1987343459) {
                // Box sizes include their 8-byte header, so what remains is the bytes of the child
                // boxes.
                boxSize -= 8;
                CharSequence text = null;
                Cue.Builder cueBuilder = null;
                while (boxSize > 0) {
                    if (boxSize < 8) {
                        throw new ZipFormatException("Incomplete vtt cue box header found.");
                    }
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    boxSize -= 8;
                    // Every child's payload is read as UTF-8 and consumed whatever its type, so
                    // unknown children are skipped. Example: a 30-byte cue box with one 22-byte
                    // text child leaves 22, then 14 after the child header, then 0 after the
                    // 14-byte payload.
                    int payloadLength = childSize - 8;
                    byte[] data = buffer.getData();
                    int position = buffer.getPosition();
                    int defaultValue = Defaults.defaultValue;
                    String payload = new String(data, position, payloadLength, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadLength);
                    boxSize -= payloadLength;
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        cueBuilder = WebvttCueParserBridge.parseCueSettingsList(payload);
                        continue;
                    }
                    // 'payl' box: cue text
                    if (childType == 1885436268) {
                        text = WebvttCueParserBridge.parseCueText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                Cue cue;
                // Settings, when present, shape the cue; otherwise a default cue is built from the
                // text alone.
                if (cueBuilder != null) {
                    cueBuilder.setText(text);
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
                    cue = WebvttCueParserBridge.newCueForText(text);
                }
                list.add(cue);
                continue;
            }
            // For a non-cue box, skips the rest of the box after the 8 header bytes already read.
            boxSize -= 8;
            buffer.skipBytes(boxSize);
        }
        CueSubtitle subtitle = new CueSubtitle();
        subtitle.cues = Collections.unmodifiableList(list);
        return subtitle;
    }
}
