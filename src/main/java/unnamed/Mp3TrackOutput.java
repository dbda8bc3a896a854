/*
 * Wraps another TrackOutput and holds back an audio/mpeg format until four sample bytes arrive, so
 * the MPEG audio header can choose the MIME type to report. While a format is held, sample bytes
 * go into sampleBuffer; flushBuffer then sends the possibly rewritten format, followed by those
 * bytes, downstream. Once holding is switched off, passthroughDisabled is never reset, so later
 * calls go straight through, with applyMimeOverride still applied to formats.
 */
package unnamed;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.Format;


import java.io.IOException;
import java.util.Arrays;

public final class Mp3TrackOutput implements TrackOutput {
   public final TrackOutput output;
   public byte[] sampleBuffer = new byte[0];
   public int bufferedBytes;
   public Format pendingFormat;
   public String mimeType = "audio/mpeg";
   public boolean passthroughDisabled;

   public Mp3TrackOutput(TrackOutput output) {
      this.output = output;
   }
   
   @Override
   public final void format(Format format) {
      // A format is held only while passthrough is allowed, its MIME type is exactly audio/mpeg
      // and it has no DRM data; a held format followed by any other kind is dropped unforwarded,
      // and holding stops for good.
      if(!this.passthroughDisabled && "audio/mpeg".equals(format.sampleMimeType) && format.drmInitData == null) {
         this.pendingFormat = format;
      } else {
         if(this.pendingFormat != null) {
            this.pendingFormat = null;
            this.passthroughDisabled = true;
         }

         this.output.format(this.applyMimeOverride(format));
      }

   }

   @Override
   public final void sampleData(ParsableByteArray data, int length, int allowEndOfInput) {
      // Bytes are buffered only when the int third argument is 0; any other value first releases
      // what is held so downstream order is kept, then forwards directly.
      if(this.pendingFormat != null && allowEndOfInput == 0) {
         int pendingEnd = this.bufferedBytes + length;
         // The buffer grows to exactly the size needed: with 2 bytes held and 3 arriving it
         // becomes 5 long, and the flush that follows sees at least 4 bytes.
         if(this.sampleBuffer.length < pendingEnd) {
            this.sampleBuffer = Arrays.copyOf(this.sampleBuffer, pendingEnd);
         }

         data.readBytes(this.sampleBuffer, this.bufferedBytes, length);
         this.bufferedBytes += length;
         this.flushBuffer(false);
      } else {
         if(this.pendingFormat != null) {
            this.flushBuffer(true);
         }

         this.output.sampleData(data, length, allowEndOfInput);
      }

   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData encryptionData) {
      // Forcing a flush makes the format and buffered bytes reach the wrapped output before
      // metadata that refers to them.
      this.flushBuffer(true);
      this.output.sampleMetadata(timeUs, flags, size, offset, encryptionData);
   }

   @Override
   public final int sampleData(DataReader input, int length, boolean allowEndOfInput) {
      try {
         return this.sampleData(input, length, allowEndOfInput, 0);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
   
   @Override
   public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
      if(this.pendingFormat != null) {
         int inputRead = this.bufferedBytes + length;
         byte[] input1 = this.sampleBuffer;
         if(input1.length < inputRead) {
            this.sampleBuffer = Arrays.copyOf(input1, inputRead);
         }

         // The read may return fewer than length bytes; only the count actually read is added and
         // returned.
         int inputRead1 = input.read(this.sampleBuffer, this.bufferedBytes, length);
         if(inputRead1 == -1) {
            if(allowEndOfInput) {
               return -1;
            }

            Strings2.throwEof();
            return 0;
         }

         this.bufferedBytes += inputRead1;
         this.flushBuffer(false);
         return inputRead1;
      } else {
         if(this.pendingFormat != null) {
            this.flushBuffer(true);
         }

         return this.output.sampleData(input, length, allowEndOfInput, sampleDataPart);
      }
   }

   @Override
   public final void sampleData(ParsableByteArray source, int length) {
      this.sampleData(source, length, 0);
   }

   public final Format applyMimeOverride(Format format) {
      // Only formats marked exactly audio/mpeg are rewritten, and only when the header gave a
      // different MIME type.
      if("audio/mpeg".equals(format.sampleMimeType) && !"audio/mpeg".equals(this.mimeType)) {
         Format.Builder override = format.buildUpon();
         override.setSampleMimeType(this.mimeType);
         format = override.build();
      }

      return format;
   }

   // Once the first four bytes (an MPEG audio header) are buffered, or the stream ends,
   // resolves the mime type and forwards the held format and buffered bytes.
   public final void flushBuffer(boolean endOfStream) {
      if(this.pendingFormat != null) {
         if(this.bufferedBytes >= 4 || endOfStream) {
            if(this.bufferedBytes >= 4) {
               byte overrideMimeType = this.sampleBuffer[0];
               byte buffered = this.sampleBuffer[1];
               byte mpegStreamInfo = this.sampleBuffer[2];
               byte newFormat = this.sampleBuffer[3];
               MpegAudioUtil.Header headerInfo = new MpegAudioUtil.Header();
               // Bytes are signed, so the lower three are masked after shifting: 0xFF becomes -1,
               // and -1 << 16 masked with 0xFF0000 leaves 0x00FF0000; the top byte needs no mask
               // because shifting by 24 drops the extension. An invalid header keeps the previous
               // mimeType.
               if(headerInfo.setForHeaderData(overrideMimeType << 24 | buffered << 16 & 16711680 | mpegStreamInfo << 8 & '\uff00' | newFormat & 255) && headerInfo.mimeType != null) {
                  this.mimeType = headerInfo.mimeType;
               }
            }

            Format newFormat1 = this.pendingFormat;
            this.pendingFormat = null;
            this.passthroughDisabled = true;
            newFormat1 = this.applyMimeOverride(newFormat1);
            this.output.format(newFormat1);
            // If the stream ended with fewer than four bytes, the header is skipped but those
            // bytes are still forwarded after the format.
            if(this.bufferedBytes > 0) {
               this.output.sampleData(new ParsableByteArray(this.sampleBuffer, this.bufferedBytes), this.bufferedBytes);
            }

            this.bufferedBytes = 0;
            this.sampleBuffer = new byte[0];
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
