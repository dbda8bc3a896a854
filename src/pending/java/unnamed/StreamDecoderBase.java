/*
 * Base for decoders that read from an ExtractorInput. Subclasses implement decode, while reset
 * returns the shared StreamParser and the 65025-byte scratch buffer to a starting state.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public abstract class StreamDecoderBase {
    public final ParsableByteArray buffer = new ParsableByteArray(new byte[65025], 0);
    public final StreamParser parser = new StreamParser();
    public ExtractorOutput state;
    public SampleTrackOutput input;

    public abstract int decode(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException, InterruptedException;

    public void reset() {
        StreamParser streamParser = this.parser;
        ParseState parseState = streamParser.parseState;
        // Zeroes all five ParseState fields, resets the parser's own buffer and sets lastIndex to
        // -1, then resets the decoder buffer, so a later decode starts with no parsed data carried
        // over.
        parseState.type = 0;
        parseState.position = 0L;
        parseState.length = 0;
        parseState.count = 0;
        parseState.flags = 0;
        streamParser.buffer.reset();
        streamParser.lastIndex = -1;
        this.buffer.reset();
    }
}
