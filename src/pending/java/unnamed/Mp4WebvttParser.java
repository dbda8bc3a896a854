package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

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
    public final DataSource3 parse(byte[] bytes, int length, boolean reset) throws ZipFormatException {
        ParsableByteArray buffer = this.buffer;
        buffer.reset(length, bytes);
        ArrayList list = new ArrayList<>();
        while (buffer.bytesLeft() > 0) {
            if (buffer.bytesLeft() < 8) {
                throw new ZipFormatException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = buffer.readInt();
            // 'vttc' box
            if (buffer.readInt() == 1987343459) {
                boxSize -= 8;
                CharSequence text = null;
                CueEntry.Builder cueBuilder = null;
                while (boxSize > 0) {
                    if (boxSize < 8) {
                        throw new ZipFormatException("Incomplete vtt cue box header found.");
                    }
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    boxSize -= 8;
                    int payloadLength = childSize - 8;
                    byte[] data = buffer.getData();
                    int position = buffer.getPosition();
                    int defaultValue = Defaults.defaultValue;
                    String payload = new String(data, position, payloadLength, CharsetConstants.UTF_8);
                    buffer.skipBytes(payloadLength);
                    boxSize -= payloadLength;
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        VttCueParser.CueInfoBuilder infoBuilder = new VttCueParser.CueInfoBuilder();
                        VttCueParser.parseSettings(payload, infoBuilder);
                        cueBuilder = infoBuilder.toCueBuilder();
                        continue;
                    }
                    // 'payl' box: cue text
                    if (childType == 1885436268) {
                        text = VttCueParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                if (text == null) {
                    text = "";
                }
                CueEntry cue;
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = VttCueParser.pattern;
                    VttCueParser.CueInfoBuilder infoBuilder = new VttCueParser.CueInfoBuilder();
                    infoBuilder.text = text;
                    cue = infoBuilder.toCueBuilder().build();
                }
                list.add(cue);
                continue;
            }
            boxSize -= 8;
            buffer.skipBytes(boxSize);
        }
        CueSubtitle subtitle = new CueSubtitle();
        subtitle.cues = Collections.unmodifiableList(list);
        return subtitle;
    }
}
