package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class StreamFormatProbe {
	public static final int[] knownIds = {};

	/**
	 * Probes whether the input starts with MP4 boxes that carry a known brand.
	 *
	 * @param input The input to peek from.
	 * @param multivariantPlaylist Whether a fragmented stream is expected.
	 * @return {@code true} if a known brand was found and the fragmented state matches.
	 */
	public static boolean probeStream(ExtractorInput input, boolean multivariantPlaylist)
			throws IOException, InterruptedException {
		long inputLength = input.getLength();
		int bytesToSearch =
				(int) (inputLength == -1L || inputLength > 4096 ? 4096 : inputLength);

		ParsableByteArray scratch = new ParsableByteArray(64);
		boolean hasMasterElement = false;
		boolean segmentAttributeElement = false;
		int bytesSearched = 0;
		// Walk the boxes within the first 4 KB.
		while (bytesSearched < bytesToSearch) {
			input.peekFully(scratch.getData(), 0, 8, false);
			scratch.setPosition(0);
			long atomSize = scratch.readUnsignedInt();
			int atomType = scratch.readInt();

			int headerSize = 8;
			if (atomSize == 1L) {
				// A size of 1 means a 64-bit size follows the type.
				input.peekFully(scratch.getData(), 8, 8, false);
				headerSize += 8;
				atomSize = scratch.readLong();
			}
			if (atomSize < headerSize) { // Header size is invalid.
				return false;
			}

			bytesSearched += headerSize;
			int remainingBytesToRead = (int) (atomSize - headerSize);

			if (atomType == BoxTypes.MOVIE) {
				// Its children are read as the next boxes.
				continue;
			}
			if (atomType == BoxTypes.FRAGMENT || atomType == BoxTypes.FRAGMENT_EXTENSION) {
				// The stream is fragmented.
				hasMasterElement = true;
				break;
			}
			if (bytesSearched + atomSize - headerSize < bytesToSearch) {
				bytesSearched += remainingBytesToRead;
				if (atomType == BoxTypes.FILE_TYPE) {
					if (remainingBytesToRead < 8) {
						return false;
					}

					if (scratch.capacity() < remainingBytesToRead) {
						scratch.reset(new byte[remainingBytesToRead], remainingBytesToRead);
					}

					input.peekFully(scratch.getData(), 0, remainingBytesToRead, false);
					scratch.setPosition(0);

					for (int i = 0; i < remainingBytesToRead / 4; i++) {
						if (i == 1) { // The second word is not a brand.
							scratch.skipBytes(4);
						} else {
							int brand = scratch.readInt();
							if (brand >>> 8 == Util.getIntegerCodeForString("")) {
								segmentAttributeElement = true;
								break;
							}
							boolean knownBrand = false;
							for (int knownBrandId : knownIds) {
								if (knownBrandId == brand) {
									knownBrand = true;
									break;
								}
							}
							if (knownBrand) {
								segmentAttributeElement = true;
								break;
							}
						}
					}
					if (!segmentAttributeElement) {
						return false;
					}
				} else if (remainingBytesToRead != 0) {
					input.advancePeekPosition(remainingBytesToRead, false);
				}
			} else { // The box reaches beyond the searched range.
				break;
			}
		}
		return segmentAttributeElement
				&& hasMasterElement == multivariantPlaylist;
	}
}
