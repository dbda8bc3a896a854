/*
 * Splits an AC-3 elementary stream into whole frames and writes each frame to a TrackOutput as one
 * sample; the input may arrive in chunks of any size through consume. A three-state machine first
 * hunts for the 0x0B77 sync word. It then gathers a fixed 128-byte header into a shared buffer and
 * parses it with Ac3Util, and finally copies the rest of the frame straight from the input.
 * createTracks must run first to set output and formatId, packetStarted supplies timestamps, and
 * seek restarts the search. Partial progress lives in state, bytesRead and foundSync, so one frame
 * may span many consume calls.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.Format;

public final class Ac3Reader implements StreamReader {
    /**
     * Bytes gathered before parsing; the header buffer built in the constructor is exactly this
     * size.
     */
    private static final int HEADER_SIZE = 128;
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_FRAME = 2;
    private static final int STATE_READING_HEADER = 1;
    /**
     * Bytes of the current frame handled so far, counted from the first sync byte, so the count
     * runs on from the header into the frame body.
     */
    public int bytesRead;
    public long frameDurationUs;
    public int frameSize;
    /**
     * True when the last byte seen during sync search was 0x0B, so a sync word split across two
     * consume calls is still found.
     */
    public boolean foundSync;
    public Format format;
    public String formatId;
    public final ParsableBitArray headerBits;
    public final ParsableByteArray headerBytes;
    public final String language;
    public TrackOutput output;
    public int state;
    /**
     * Timestamp for the next frame, or the unset marker -0x7FFFFFFFFFFFFFFF (ExoPlayer's
     * C.TIME_UNSET) until a packet supplies one.
     */
    public long timeUs;

    @Override // unnamed.StreamReader
    public void packetFinished() {
    }

    public Ac3Reader(String language) {
        byte[] headerData = new byte[128];
        this.headerBits = new ParsableBitArray(headerData, headerData.length);
        this.headerBytes = new ParsableByteArray(headerData);
        this.state = 0;
        // With no timestamp yet, frames are still passed on but get no sample metadata until
        // packetStarted gives a time.
        this.timeUs = -0x7FFFFFFFFFFFFFFFL;
        this.language = language;
    }

    @Override // unnamed.StreamReader
    public void seek() {
        // Discards any partial frame and the timestamp; the next frame is found by a fresh sync
        // search.
        this.state = 0;
        this.bytesRead = 0;
        this.foundSync = false;
        this.timeUs = -0x7FFFFFFFFFFFFFFFL;
    }

    @Override // unnamed.StreamReader
    public void packetStarted(int flags, long pesTimeUs) {
        // A packet without a time keeps the running timestamp that earlier frames advanced.
        if (pesTimeUs != -0x7FFFFFFFFFFFFFFFL) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override // unnamed.StreamReader
    public void consume(ParsableByteArray data) {
        // createTracks must have run before this, since output is written to below.
        Assertions.i(this.output);
        while (data.bytesLeft() > 0) {
            switch (this.state) {
                case STATE_FINDING_SYNC:
                    while (data.bytesLeft() > 0) {
                        if (this.foundSync) {
                            int nextByte = data.readUnsignedByte();
                            // 119 is 0x77, the second sync byte after 0x0B.
                            if (nextByte == 119) {
                                this.foundSync = false;
                                this.state = STATE_READING_HEADER;
                                byte[] headerData = this.headerBytes.getData();
                                // Puts the two consumed sync bytes back at the start of the
                                // header, so the parser sees the full header from offset 0.
                                headerData[0] = 11;
                                headerData[1] = 119;
                                this.bytesRead = 2;
                                // Leaves only the inner scan; the outer loop then continues in the
                                // header state with the remaining input.
                                break;
                            } else {
                                // A 0x0B here may itself begin a sync word; for example, bytes 0B
                                // 0B 77 still sync on the second 0B.
                                this.foundSync = nextByte == 11;
                            }
                        } else {
                            this.foundSync = data.readUnsignedByte() == 11;
                        }
                    }
                    break;
                case STATE_READING_HEADER:
                    byte[] headerArray = this.headerBytes.getData();
                    // Copies only what is needed to reach 128 bytes; a short chunk leaves the
                    // header partly filled for the next call.
                    int minAvailable = Math.min(data.bytesLeft(), HEADER_SIZE - this.bytesRead);
                    data.readBytes(headerArray, this.bytesRead, minAvailable);
                    int headerRead = this.bytesRead + minAvailable;
                    this.bytesRead = headerRead;
                    if (headerRead != HEADER_SIZE) {
                        break;
                    } else {
                        this.headerBits.setPosition(0);
                        Ac3Util.Format2 frameInfo = Ac3Util.parseHeader(this.headerBits);
                        int channelCount = frameInfo.channelCount;
                        // The value in frameInfo.bitrate is used as the frame length in bytes, and
                        // that length includes the 128 header bytes already read.
                        int frameSize = frameInfo.bitrate;
                        int sampleRate = frameInfo.sampleRate;
                        String mimeType = frameInfo.mimeType;
                        // An unusable header drops the buffered bytes and restarts the sync search
                        // at the next input byte.
                        if (mimeType == null || sampleRate == -1 || frameSize <= 0) {
                            this.state = 0;
                            this.bytesRead = 0;
                            this.foundSync = false;
                            break;
                        } else {
                            Format format = this.format;
                            // A new Format is built and announced only when channel count, sample
                            // rate or MIME type changes, so repeated frames don't resend it.
                            if (format == null || channelCount != format.channelCount || sampleRate != format.sampleRate || !mimeType.equals(format.sampleMimeType)) {
                                Format.Builder builder = new Format.Builder();
                                builder.setId(this.formatId);
                                builder.setSampleMimeType(mimeType);
                                builder.setChannelCount(channelCount);
                                builder.setSampleRate(sampleRate);
                                builder.setLanguage(this.language);
                                this.format = builder.build();
                                this.output.format(this.format);
                            }
                            this.frameSize = frameSize;
                            // For example, 1536 samples at 48000 Hz give 1536 × 1000000 / 48000 =
                            // 32000 µs per frame.
                            this.frameDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                            this.headerBytes.setPosition(0);
                            // The header bytes form the start of the sample, and the frame body
                            // follows in the next state.
                            this.output.sampleData(this.headerBytes, HEADER_SIZE);
                            this.state = STATE_READING_FRAME;
                            break;
                        }
                    }
                case STATE_READING_FRAME:
                    // bytesRead already stands at 128 here, so this copies only the frame's
                    // remaining bytes, possibly across several calls.
                    int minAvailable2 = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                    this.output.sampleData(data, minAvailable2);
                    int frameRead = this.bytesRead + minAvailable2;
                    this.bytesRead = frameRead;
                    if (frameRead != this.frameSize) {
                        break;
                    } else {
                        if (this.timeUs != -0x7FFFFFFFFFFFFFFFL) {
                            // Flag 1 marks the sample as a key frame, and the sample size is the
                            // whole frame.
                            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                            // Later frames in the same packet get timestamps one frame duration
                            // apart.
                            this.timeUs += this.frameDurationUs;
                        }
                        // bytesRead is not cleared here; it is set to 2 again when the next sync
                        // word is found.
                        this.state = 0;
                        break;
                    }
            }
        }
    }

    @Override // unnamed.StreamReader
    public void createTracks(ExtractorOutput renderer, IdSequence idSequence) {
        // An id is generated and checked before currentIdString and currentId are read, and the
        // same id serves as both the format id and the track id.
        idSequence.generateNewId2();
        idSequence.checkIdGenerated();
        this.formatId = idSequence.currentIdString;
        idSequence.checkIdGenerated();
        // Track type 1 is ExoPlayer's audio track type.
        this.output = renderer.track(idSequence.currentId, 1);
    }
}
