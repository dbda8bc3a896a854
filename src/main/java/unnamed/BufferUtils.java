/*
 * Helpers for okio buffers whose bytes sit in a circular chain of segments. They compare bytes
 * across segment boundaries, read a line ending in LF or CRLF, and match the buffer's leading
 * bytes against an Options trie. Every routine that moves past a segment's limit jumps to
 * segment.next and continues from that segment's pos.
 */
package unnamed;

import kotlin.text.Charsets;
import okio.Buffer;
import okio.Options;
import okio.Segment;

import java.io.EOFException;

public final class BufferUtils {
   /**
    * Lower-case ASCII hex digits, indexed by nibble value: for example, index 10 gives 'a' and
    * index 15 gives 'f'.
    */
   public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

   /**
    * Compares bytes[1] up to bytesLimit (exclusive) with the chain starting at segmentPos. Index 0
    * is never compared, so the caller must already have matched it, and segmentPos must point at
    * the byte that pairs with bytes[1]. With bytesLimit of 1 or less it returns true without
    * reading.
    */
   public static final boolean rangeEquals(ByteSegment segment, int segmentPos, byte[] bytes, int bytesLimit) {
      int limit = segment.limit;
      byte[] data = segment.data;

      for (int i = 1; i < bytesLimit; ++i) {
         // On reaching a segment's limit, the scan moves on to the next segment. The chain must
         // still hold the remaining bytes, because nothing here checks for its end.
         if (segmentPos == limit) {
            segment = segment.next;
            data = segment.data;
            segmentPos = segment.pos;
            limit = segment.limit;
         }

         if (data[segmentPos] != bytes[i]) {
            return false;
         }

         ++segmentPos;
      }

      return true;
   }

   /**
    * newline is the index of the '\n' byte. If the byte before it is 13 (CR), the line is the
    * bytes before the CR and two bytes are skipped. For "ab\r\n", newline is 3, the byte at index
    * 2 is CR, so it returns "ab" and skips 2. For "ab\n", newline is 2, so it returns "ab" and
    * skips 1. When newline is 0, the result is an empty string.
    */
   public static final String readLineStrict(Buffer buffer, long newline) throws EOFException {
      if (newline > 0L) {
         long lastIndex = newline - 1L;
         if (buffer.getByte(lastIndex) == 13) {
            String line = buffer.readString(lastIndex, Charsets.UTF_8);
            buffer.skip(2L);
            return line;
         }
      }

      // Dereferences buffer, so a null buffer fails with NullPointerException here even when
      // newline is 0.
      buffer.getClass();
      String line = buffer.readString(newline, Charsets.UTF_8);
      buffer.skip(1L);
      return line;
   }

   // walks the options trie over the buffer's segments; returns the matched index, -1 or -2
   public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
      // An empty buffer has no head and goes straight to the -1 / -2 result at the end.
      Segment head = buffer.head;
      if (head != null) {
         byte[] data = head.data;
         int pos = head.pos;
         int limit = head.limit;
         // Each trie node begins with two ints: scanOrSelect and a prefix index (-1 if none). A
         // negative scanOrSelect marks a scan node with that many literal bytes followed by one
         // next step. A non-negative value marks a select node with that many candidate bytes
         // followed by the same number of next steps. A next step of 0 or more is a result; a
         // negative one is minus the position of the next node.
         int[] trie = options.getTrie$okio();
         Segment segment = head;
         int triePos = 0;
         // Index of the last option that matched completely as a prefix of the bytes read so far.
         // It is returned whenever further matching fails.
         int prefixIndex = -1;

         navigate:
         while (true) {
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
               prefixIndex = possiblePrefixIndex;
            }

            // segment becomes null only after the walk has consumed every byte and come back to
            // head. The loop then stops after recording this node's prefix index.
            if (segment == null) {
               break;
            }

            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
               // End of the scan node's literal bytes. For example, scanOrSelect -3 with triePos
               // 10 gives trieLimit 13: the bytes are trie[10..12] and the next step is trie[13].
               int trieLimit = scanOrSelect * -1 + triePos;
               while (true) {
                  nextPos = pos + 1;
                  int b = data[pos] & 0xff;
                  int nextTriePos = triePos + 1;
                  // A mismatch inside a scan ends the match with the best prefix found so far,
                  // which may be -1.
                  if (b != trie[triePos]) {
                     return prefixIndex;
                  }

                  boolean scanComplete = nextTriePos == trieLimit;
                  if (nextPos == limit) {
                     segment = segment.next;
                     nextPos = segment.pos;
                     data = segment.data;
                     limit = segment.limit;
                     // Coming back round to head means the buffer is used up. An unfinished scan
                     // counts as truncated input; a finished one sets segment to null so the next
                     // node stops at the check above.
                     if (segment == head) {
                        if (!scanComplete) {
                           break navigate;
                        }
                        segment = null;
                     }
                  }

                  if (scanComplete) {
                     nextStep = trie[nextTriePos];
                     break;
                  }

                  pos = nextPos;
                  triePos = nextTriePos;
               }
            } else {
               nextPos = pos + 1;
               int b = data[pos] & 0xff;
               // The candidate bytes are trie[triePos..selectLimit), and each byte's step lies
               // scanOrSelect slots later. For example, with scanOrSelect 2 and triePos 20, a byte
               // matching trie[21] takes its step from trie[23].
               int selectLimit = triePos + scanOrSelect;
               while (true) {
                  // None of the candidate bytes matched this input byte.
                  if (triePos == selectLimit) {
                     return prefixIndex;
                  }

                  if (b == trie[triePos]) {
                     nextStep = trie[triePos + scanOrSelect];
                     if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        if (segment == head) {
                           segment = null;
                        }
                     }
                     break;
                  }

                  ++triePos;
               }
            }

            // A non-negative step is the index of the matched option.
            if (nextStep >= 0) {
               return nextStep;
            }

            // A negative step encodes the trie position of the next node to visit.
            triePos = -nextStep;
            pos = nextPos;
         }

         // The input ended in the middle of an option. selectTruncated asks for -2; otherwise the
         // best complete prefix is returned.
         if (selectTruncated) {
            return -2;
         }
         return prefixIndex;
      }

      // Empty buffer: -1 when not selecting truncated input, -2 otherwise.
      if (!selectTruncated) {
         return -1;
      }
      return -2;
   }
}
