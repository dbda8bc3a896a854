/*
 * Collects one ID3 tag per keyframe packet and passes it to the sample output as a single sample.
 * packetStarted arms the reader, consume checks the first 10 bytes for the ID3 header and learns
 * the tag size before forwarding bytes up to that size, and packetFinished commits once exactly
 * the whole tag has arrived.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.util.Log;

import com.google.android.exoplayer.MediaFormat;

public final class Id3Reader2 extends BaseExtractor {
    public int bytesRead;
    public boolean sawHeader;
    public int tagSize;
    public long timestampUs;
    public final ParsableByteArray buffer;

    public Id3Reader2(SampleTrackOutput sampleSink) {
        super(1, sampleSink);
        sampleSink.setFormat(new MediaFormat(null, "application/id3", -1, -1, -1L, -1, -1, -1, -1.0F, -1, -1, null, Long.MAX_VALUE,
                null, false, -1, -1, -1, -1, -1, null, -1, null));
        this.buffer = new ParsableByteArray(10);
    }

    @Override // unnamed.BaseExtractor
    public final void consume(ParsableByteArray data) {
        int iMin;
        if (this.sawHeader) {
            int iB = data.bytesLeft();
            int i = this.bytesRead;
            if (i < 10) {
                iMin = Math.min(iB, 10 - i);
                // Copies header bytes into the 10-byte buffer without moving data's position, so
                // the same bytes are still forwarded below and the sample includes the header.
                System.arraycopy(data.getData(), data.getPosition(), this.buffer.getData(), this.bytesRead, iMin);
                if (this.bytesRead + iMin == 10) {
                    this.buffer.setPosition(0);
                    // an ID3 tag starts with the bytes 'I', 'D', '3'
                    if (73 == this.buffer.readUnsignedByte() && 68 == this.buffer.readUnsignedByte() && 51 == this.buffer.readUnsignedByte()) {
                        this.buffer.skipBytes(3);
                        // After the two version bytes and the flags byte comes the synchsafe size
                        // of the tag body, and 10 is added for the header; for example, size 100
                        // gives tagSize 110.
                        this.tagSize = this.buffer.readSynchSafeInt() + 10;
                    } else {
                        Log.w("Id3Reader", "Discarding invalid ID3 tag");
                        this.sawHeader = false;
                        return;
                    }
                }
            } else {
                iMin = 0;
            }
            // Forwards no more than the tag still needs; with tagSize 110 and chunks of 50 and 80
            // bytes it forwards 50 and then 60, which brings bytesRead to 110.
            int iMin2 = Math.min(iB, this.tagSize - this.bytesRead);
            ((SampleTrackOutput) this.output).appendData(iMin2, data);
            this.bytesRead += iMin2;
        }
    }

    @Override // unnamed.BaseExtractor
    public final void packetFinished() {
        int i;
        if (this.sawHeader && (i = this.tagSize) != 0 && this.bytesRead == i) {
            ((SampleTrackOutput) this.output).commitSample(this.timestampUs, 1, i, 0, null);
            this.sawHeader = false;
        }
    }

    @Override // unnamed.BaseExtractor
    public final void packetStarted(long timeUs, boolean isKeyframe) {
        // Only a keyframe packet arms the reader; seek and a bad header disarm it until the next
        // one.
        if (isKeyframe) {
            this.sawHeader = true;
            this.timestampUs = timeUs;
            this.tagSize = 0;
            this.bytesRead = 0;
        }
    }

    @Override // unnamed.BaseExtractor
    public final void seek() {
        this.sawHeader = false;
    }
}
