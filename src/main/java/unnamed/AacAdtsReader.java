/*
 * Reads a LOAS/LATM audio stream from transport-stream payload and emits one AAC access unit per
 * frame as "audio/mp4a-latm" samples. consume runs a byte-driven state machine: it hunts for the
 * sync byte, reads the frame length, and buffers the whole frame into dataBuffer. It then parses
 * the mux configuration with bitReader, which shares dataBuffer's byte array. createTracks must
 * run before consume because it supplies output. packetStarted supplies timestamps, seek resets
 * parsing, and the format is pushed to output only when the parsed configuration changes.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.Collections;

public final class AacAdtsReader implements ElementaryStreamReader {
   public String language;
   public final ParsableBitArray bitReader;
   public long timeUs;
   public String codecs;
   /**
    * Parser stage: 0 hunts for the first sync byte 0x56, 1 checks the second header byte, 2 reads
    * the low length byte, and 3 collects the frame body.
    */
   public int state;
   public int frameLength;
   public Format format;
   /**
    * Counts the bytes of the current frame already copied; it is reset to 0 whenever a new length
    * is read.
    */
   public int bufferPosition;
   public final String trackId;
   public final ParsableByteArray dataBuffer;
   public int audioMuxVersionA;
   public long sampleDurationUs;
   public long otherDataLength;
   public int channelCount;
   public TrackOutput output;
   public int subframeCount;
   public int sampleRate;
   public int frameLengthType;
   public int syncHeader;
   /**
    * Set once a frame carrying its own mux configuration is parsed. Frames that reuse the previous
    * configuration are dropped until then, and seek clears it again.
    */
   public boolean configSeen;
   public boolean otherDataPresent;

   public AacAdtsReader(String trackId) {
      this.trackId = trackId;
      this.dataBuffer = new ParsableByteArray(1024);
      // Both views share one byte array, so bytes copied through the bit reader are exactly what
      // sampleData later reads from dataBuffer.
      this.bitReader = new ParsableBitArray(this.dataBuffer.getData(), this.dataBuffer.getData().length);
      // Starts as the unset-time sentinel, so no sample metadata is written until packetStarted
      // supplies a timestamp.
      this.timeUs = -9223372036854775807L;
   }

   @Override
   public final void seek() {
      this.state = 0;
      this.timeUs = -9223372036854775807L;
      this.configSeen = false;
   }

   @Override
   public final void consume(ParsableByteArray data) throws ParserException {
      // output is assigned only in createTracks, so that call has to come first.
      Assertions.i(this.output);

      while(data.bytesLeft() > 0) {
         switch(this.state) {
         case 0:
            // Non-sync bytes are dropped one at a time until the stream resynchronises.
            if (data.readUnsignedByte() != 86) {
               continue;
            }

            this.state = 1;
            break;
         case 1:
            int config = data.readUnsignedByte();
            // The top three bits must all be set; the low five bits are kept as the high part of
            // the frame length.
            if ((config & 224) == 224) {
               this.syncHeader = config;
               this.state = 2;
               break;
            }

            // A repeated 0x56 stays in state 1 because it may start the real header; any other
            // byte restarts the search.
            if (config != 86) {
               this.state = 0;
            }
            break;
         case 2:
            // This gives a 13-bit length: syncHeader 0xE1 and next byte 0x20 yield (0x01 << 8) |
            // 0x20 = 288 bytes.
            this.frameLength = (this.syncHeader & -225) << 8 | data.readUnsignedByte();
            // The buffer only grows, and bitReader is reset onto the new array so both views stay
            // on the same bytes.
            if (this.frameLength > this.dataBuffer.getData().length) {
               this.dataBuffer.reset(this.frameLength);
               byte[] resized = this.dataBuffer.getData();
               this.bitReader.reset(resized, resized.length);
            }

            this.bufferPosition = 0;
            this.state = 3;
            break;
         case 3:
            // A frame can span several consume calls, so only the available bytes are copied and
            // the state stays 3 until the frame is full.
            int bytesToRead = Math.min(data.bytesLeft(), this.frameLength - this.bufferPosition);
            data.readBytes((byte[]) this.bitReader.data, this.bufferPosition, bytesToRead);
            this.bufferPosition += bytesToRead;
            if (this.bufferPosition == this.frameLength) {
               this.bitReader.setPosition(0);
               frame:
               {
                  // A clear first bit means the frame carries a new mux configuration. A set bit
                  // reuses the last one, and the frame is skipped entirely while none has been
                  // seen.
                  if (!this.bitReader.readBit()) {
                     this.configSeen = true;
                     int iid = this.bitReader.readBits(1);
                     int versionA;
                     if (iid == 1) {
                        versionA = this.bitReader.readBits(1);
                     } else {
                        versionA = 0;
                     }

                     this.audioMuxVersionA = versionA;
                     if (this.audioMuxVersionA != 0) {
                        throw new ParserException();
                     }

                     if (iid == 1) {
                        // In version-1 streams a length-prefixed value is skipped: two bits give
                        // the byte count minus one, so 0b01 skips 16 bits.
                        this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                     }

                     if (!this.bitReader.readBit()) {
                        throw new ParserException();
                     }

                     this.subframeCount = this.bitReader.readBits(6);
                     int programBits = this.bitReader.readBits(4);
                     int layerBits = this.bitReader.readBits(3);
                     // Only a single program with a single layer is accepted.
                     if (programBits != 0 || layerBits != 0) {
                        throw new ParserException();
                     }

                     if (iid == 0) {
                        // The start position and remaining bits are recorded so the exact config
                        // bits can be re-read into initData. For example, 13 consumed bits give
                        // (13 + 7) / 8 = 2 bytes, with the last byte partly filled.
                        int startPosition = this.bitReader.getPosition();
                        int bitsLeftBefore = this.bitReader.bitsLeft();
                        AacUtil.Config audioConfig = AacUtil.parseAudioSpecificConfig(this.bitReader, true);
                        this.codecs = audioConfig.codecs;
                        this.channelCount = audioConfig.channelCount;
                        this.sampleRate = audioConfig.sampleRateHz;
                        int configLength = bitsLeftBefore - this.bitReader.bitsLeft();
                        this.bitReader.setPosition(startPosition);
                        byte[] initData = new byte[(configLength + 7) / 8];
                        this.bitReader.readBits(initData, 0, configLength);
                        Format.Builder builder = new Format.Builder();
                        builder.setId(this.language);
                        builder.setSampleMimeType("audio/mp4a-latm");
                        builder.setCodecs(this.codecs);
                        builder.setChannelCount(this.channelCount);
                        builder.setSampleRate(this.sampleRate);
                        builder.setInitializationData(Collections.singletonList(initData));
                        builder.setLanguage(this.trackId);
                        Format newFormat = builder.build();
                        // Comparing with equals keeps a repeated identical configuration from
                        // re-announcing the track.
                        if (!newFormat.equals(this.format)) {
                           this.format = newFormat;
                           // Each frame holds 1024 samples, so 48000 Hz gives 1024000000 / 48000 =
                           // 21333 µs, truncated by integer division.
                           this.sampleDurationUs = 1024000000L / newFormat.sampleRate;
                           this.output.format(newFormat);
                        }
                     } else {
                        // Here the config is prefixed by its bit length, and whatever the parser
                        // left unread of that length is skipped so the reader lands right after
                        // it.
                        int configLength = (int) (long) this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                        int bitsLeftBefore = this.bitReader.bitsLeft();
                        AacUtil.Config audioConfig = AacUtil.parseAudioSpecificConfig(this.bitReader, true);
                        this.codecs = audioConfig.codecs;
                        this.channelCount = audioConfig.channelCount;
                        this.sampleRate = audioConfig.sampleRateHz;
                        this.bitReader.skipBits(configLength - (bitsLeftBefore - this.bitReader.bitsLeft()));
                     }

                     // The length type decides the bits that follow: 0 skips 8, 1 skips 9, 3 to 5
                     // skip 6, and 6 or 7 skip 1. The value 2 goes to Errors.unreachable and
                     // returns at once.
                     int lengthType = this.bitReader.readBits(3);
                     this.frameLengthType = lengthType;
                     if (lengthType == 0) {
                        this.bitReader.skipBits(8);
                     } else if (lengthType != 1) {
                        if (lengthType != 3 && lengthType != 4 && lengthType != 5) {
                           if (lengthType == 6 || lengthType == 7) {
                              this.bitReader.skipBits(1);
                           } else {
                              Errors.unreachable();
                              return;
                           }
                        } else {
                           this.bitReader.skipBits(6);
                        }
                     } else {
                        this.bitReader.skipBits(9);
                     }

                     this.otherDataPresent = this.bitReader.readBit();
                     this.otherDataLength = 0L;
                     if (this.otherDataPresent) {
                        if (iid == 1) {
                           this.otherDataLength = this.bitReader.readBits((this.bitReader.readBits(2) + 1) * 8);
                        } else {
                           // The escaped length is read in rounds of a continuation bit plus a
                           // byte, shifting earlier bytes up. Rounds (1, 0x01) then (0, 0x02) give
                           // 0x0102 = 258.
                           boolean more;
                           do {
                              more = this.bitReader.readBit();
                              this.otherDataLength = (this.otherDataLength << 8) + this.bitReader.readBits(8);
                           } while(more);
                        }
                     }

                     // A set flag is followed by 8 bits that are skipped.
                     if (this.bitReader.readBit()) {
                        this.bitReader.skipBits(8);
                     }
                  } else if (!this.configSeen) {
                     break frame;
                  }

                  // These checks cover both new and reused configurations: only version 0,
                  // subframe count 0 and length type 0 get past them.
                  if (this.audioMuxVersionA != 0) {
                     throw new ParserException();
                  }

                  if (this.subframeCount != 0) {
                     throw new ParserException();
                  }

                  if (this.frameLengthType != 0) {
                     throw new ParserException();
                  }

                  // The payload length uses 255-escaping: bytes 255, 255, 10 sum to 520.
                  int sampleSize = 0;
                  int chunk;
                  do {
                     chunk = this.bitReader.readBits(8);
                     sampleSize += chunk;
                  } while(chunk == 255);

                  int position = this.bitReader.getPosition();
                  // A byte-aligned payload is read in place; otherwise its bits are copied down to
                  // the start of the array first.
                  if ((position & 7) == 0) {
                     this.dataBuffer.setPosition(position >> 3);
                  } else {
                     this.bitReader.readBits(this.dataBuffer.getData(), 0, sampleSize * 8);
                     this.dataBuffer.setPosition(0);
                  }

                  this.output.sampleData(this.dataBuffer, sampleSize);
                  // Sample data is always written, but metadata only once a timestamp is known.
                  // Each sample is flagged as a key frame, and the time advances by one frame
                  // duration.
                  if (this.timeUs != -9223372036854775807L) {
                     this.output.sampleMetadata(this.timeUs, 1, sampleSize, 0, null);
                     this.timeUs += this.sampleDurationUs;
                  }

                  if (this.otherDataPresent) {
                     this.bitReader.skipBits((int) this.otherDataLength);
                  }
               }

               // Whether the frame was emitted or dropped, the next byte begins a new sync search.
               this.state = 0;
            }
            break;
         default:
            Errors.unreachable();
            return;
         }
      }

   }

   @Override
   public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
      // Registers an audio track (type 1) under the generated id.
      trackIdGenerator.generateNewId();
      this.output = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
      this.language = trackIdGenerator.getFormatId();
   }

   @Override
   public final void packetStarted(long selectionFlags, int dtsCounter) {
      // A sentinel timestamp is ignored, so the running clock from earlier packets continues.
      if (selectionFlags != -9223372036854775807L) {
         this.timeUs = selectionFlags;
      }

   }

   @Override
   public final void packetFinished() {
   }
}
