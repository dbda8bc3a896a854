package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Finds and reads Ogg page headers ("OggS", version 0) for OggPageSeeker. */
public final class OggPageReader {
    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int CAPTURE_PATTERN_SIZE = 4;
    private static final int EMPTY_PAGE_HEADER_SIZE = 27;

    /** The header type flags (4 marks the last page of the stream). */
    public int type;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    public final int[] laces = new int[255];
    private final ParsableByteArray scratch = new ParsableByteArray(255);

    /**
     * Skips to the next page's capture pattern, before limit (-1: no limit). Returns false, with the
     * input at the limit or at the end, if none is found.
     */
    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        scratch.reset(CAPTURE_PATTERN_SIZE);
        while ((limit == C.POSITION_UNSET || input.getPosition() + CAPTURE_PATTERN_SIZE < limit)
                && ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, CAPTURE_PATTERN_SIZE, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == C.POSITION_UNSET || input.getPosition() < limit) && input.skip(1) != C.RESULT_END_OF_INPUT) {
        }
        return false;
    }

    /**
     * Peeks the page header at the input's position. Returns false if it is not a page header, or
     * when quiet and the input ends; else an unreadable header throws.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        type = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        bodySize = 0;
        scratch.reset(EMPTY_PAGE_HEADER_SIZE);
        if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, EMPTY_PAGE_HEADER_SIZE, quiet)
                || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        segmentCount = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + segmentCount;
        scratch.reset(segmentCount);
        if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < segmentCount; i++) {
            laces[i] = scratch.readUnsignedByte();
            bodySize += laces[i];
        }
        return true;
    }
}
