/*
 * Decompresses an okio source with a java.util.zip Inflater. Each read feeds the buffered source's
 * head segment to the inflater and writes the inflated bytes straight into the sink's tail
 * segment. pendingInput counts bytes handed to the inflater but not yet skipped from the source,
 * which keeps the two in step across calls. close ends the inflater and then closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
   public final RealBufferedSource source;
   public final Inflater inflater;
   public int pendingInput;
   public boolean closed;

   public InflaterSource(RealBufferedSource source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   public InflaterSource(Source source, Inflater inflater) {
      this(new RealBufferedSource(source), inflater);
   }

   @Override
   public final long read(Buffer sink, long byteCount) throws IOException {
      // inflateInto returns 0 when the inflater needs more input, so the loop keeps refilling it.
      // The loop ends when output appears, when the stream finishes (returning -1), or when the
      // source runs dry mid-stream, which throws EOFException.
      long result;
      do {
         result = this.inflateInto(sink, byteCount);
         if(result > 0L) {
            return result;
         }

         if(this.inflater.finished() || this.inflater.needsDictionary()) {
            return -1L;
         }
      } while(!this.source.exhausted());

      throw new EOFException("source exhausted prematurely");
   }

   public final long inflateInto(Buffer sink, long byteCount) throws IOException {
      if(!(byteCount >= 0L)) {
         Errors.illegalArgument(TextUtil.prefixed(byteCount, "byteCount < 0: "));
         return 0L;
      } else if(!(this.closed ^ true)) {
         Errors.fail("closed");
         return 0L;
      } else if(byteCount == 0L) {
         return 0L;
      } else {
         try {
            Segment tail = sink.writableSegment$okio(1);
            // At most the free space left in the 8192-byte tail segment is written, even when
            // byteCount is larger.
            int toRead = (int)Math.min(byteCount, 8192 - tail.limit);
            if(this.inflater.needsInput() && !this.source.exhausted()) {
               // hand the buffered head segment to the inflater
               Segment head = this.source.bufferField.head;
               this.pendingInput = head.limit - head.pos;
               this.inflater.setInput(head.data, head.pos, this.pendingInput);
            }

            int inflated = this.inflater.inflate(tail.data, tail.limit, toRead);
            int pending = this.pendingInput;
            if(pending != 0) {
               // Only what the inflater consumed is skipped. For example, if 100 bytes were handed
               // over and 40 remain, 60 are skipped and pendingInput becomes 40.
               int consumed = pending - this.inflater.getRemaining();
               this.pendingInput -= consumed;
               this.source.skip((long)consumed);
            }

            if(inflated > 0) {
               tail.limit += inflated;
               sink.setSize$okio(sink.size() + (long)inflated);
               return (long)inflated;
            }

            // When nothing was inflated and the tail segment is empty, it is unlinked and returned
            // to the pool so the sink keeps no empty segment.
            if(tail.pos == tail.limit) {
               sink.head = tail.pop();
               SegmentPool.recycle(tail);
            }

            return 0L;
         } catch (DataFormatException e) {
            throw new IOException(e);
         }
      }
   }

   @Override
   public final Timeout timeout() {
      return this.source.source.timeout();
   }

   @Override
   public final void close() throws IOException {
      // The closed flag makes a second close do nothing, and inflateInto refuses to work after
      // close.
      if(!this.closed) {
         this.inflater.end();
         this.closed = true;
         this.source.close();
      }
   }
}
