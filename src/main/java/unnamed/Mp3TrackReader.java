package unnamed;

import com.google.android.exoplayer2.audio.MpegAudioUtil;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer.MediaFormat;

public final class Mp3TrackReader extends BaseExtractor {
	public final ParsableByteArray headerBuffer;
	
	public int state;
	public boolean hasOutputFormat;
	public int frameSize;
	public int frameBytes;
	public boolean pendingSync;
	public long frameDurationUs;
	public long timeUs;
	
	public final MpegAudioUtil.Header header;
	
	public Mp3TrackReader(SampleTrackOutput output) {
		super(1, output);
		state = 0;
		headerBuffer = new ParsableByteArray(4);
		headerBuffer.getData()[0] = -1;
		header = new MpegAudioUtil.Header();
	}
	
	@Override
	public final void consume(ParsableByteArray input) {
		SampleTrackOutput output = (SampleTrackOutput) this.output;
		
outer:
		while (input.bytesLeft() > 0) {
			switch (state) {
				case 0: {
					byte[] data = input.getData();
					int pos = input.getPosition();
					int limit = input.limit();
					
					// Go through the data in input until a frame sync sequence is found
					for (int i = pos; i < limit; i++) {
						boolean prev = pendingSync;
						pendingSync = (data[i] & 0xFF) == 0xFF;
						if (prev && (data[i] & 0xE0) == 0xE0) {
							// If a frame sync sequence is found, move the position of the
							// ParsableByteArray past it, store its second byte in headerBuffer (the
							// first is preset to 0xFF), and move to the next step reading
							// the rest of the header
							input.setPosition(i + 1);
							pendingSync = false;
							headerBuffer.getData()[1] = data[i];
							frameBytes = 2;
							state = 1;
							continue outer;
						}
					}
					
					input.setPosition(limit);
					
					break;
				}
				case 1: {
					// Read and parse the rest of the frame header
					int headerDataLength = Math.min(input.bytesLeft(), 4 - frameBytes);
					
					byte[] bytes2 = headerBuffer.getData();
					input.readBytes(bytes2, frameBytes, headerDataLength);
					
					frameBytes += headerDataLength;
					
					if (frameBytes < 4) break;
					
					headerBuffer.setPosition(0);
					final int headerValue = headerBuffer.readInt();
					final MpegAudioUtil.Header header = this.header;
					if (!header.setForHeaderData(headerValue)) {
						frameBytes = 0;
						state = 0;
						break;
					}
					
					frameSize = header.frameSize;
					if (!hasOutputFormat) {
						frameDurationUs = header.samplesPerFrame * 1000000L / header.sampleRate;
						output.setFormat(MediaFormat.e(null, header.mimeType, -1, 4096, -1L, header.channels, header.sampleRate, null, null, -1));
						hasOutputFormat = true;
					}
					
					headerBuffer.setPosition(0);
					output.appendData(4, headerBuffer);
					state = 2;
					break;
				}
				case 2: {
					// Read the frame contents
					int bytesToRead = Math.min(input.bytesLeft(), frameSize - frameBytes);
					((SampleTrackOutput) output).appendData(bytesToRead, input);
					frameBytes += bytesToRead;
					if (frameBytes < frameSize) break;
					
					((SampleTrackOutput) output).commitSample(timeUs, 1, frameSize, 0, null);
					timeUs += frameDurationUs;
					frameBytes = 0;
					state = 0;
					break;
				}
			}
		}
	}
	
	@Override
	public final void release() {
	}
	
	@Override
	public final void seek(long timeUs, boolean synchronizeFrame) {
		this.timeUs = timeUs;
	}
	
	@Override
	public final void reset() {
		state = 0;
		frameBytes = 0;
		pendingSync = false;
	}
}
