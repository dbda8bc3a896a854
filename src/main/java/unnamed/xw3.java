/*
 * Pools ByteSegment objects across threads in a small array of slots, each a singly linked stack.
 * A thread picks its slot from its id, locks the slot by swapping in EMPTY_BUFFER, and unlocks it
 * by storing the new head. While a slot is locked, recycle drops the segment and obtain allocates
 * a new one. The head's limit holds the slot's byte total, counted as 8192 per segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class xw3 {
   public static final ByteSegment EMPTY_BUFFER;
   public static final int slotCount;
   public static final AtomicReference[] slots;

   static {
      ByteSegment empty = new ByteSegment(new byte[0], 0, 0, false, false);
      EMPTY_BUFFER = empty;
      // A power of two, so masking with slotCount - 1 picks a slot: 4 processors give 7, then 4
      // slots, and thread id 13 maps to slot 1; one processor gives a single slot.
      slotCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      AtomicReference[] references = new AtomicReference[slotCount];
      for (int i = 0; i < slotCount; ++i) {
         references[i] = new AtomicReference();
      }
      slots = references;
   }

   public static final void recycle(ByteSegment segment) {
      // Only segments unlinked from any buffer may be pooled; a linked segment fails the
      // requirement.
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            AtomicReference slot = slots[(int) (Thread.currentThread().getId() & (long) (slotCount - 1))];
            ByteSegment empty = EMPTY_BUFFER;
            // EMPTY_BUFFER marks a slot that another thread is using right now.
            ByteSegment first = (ByteSegment) slot.getAndSet(empty);
            if (first != empty) {
               int limit;
               if (first != null) {
                  limit = first.limit;
               } else {
                  limit = 0;
               }

               // The cap allows 8 segments per slot: the eighth push raises the total from 57344
               // to 65536, and a ninth is refused, with the old head put back to unlock the slot.
               if (limit >= 65536) {
                  slot.set(first);
                  return;
               }
               segment.next = first;
               segment.pos = 0;
               segment.limit = limit + 8192;
               slot.set(segment);
            }
         }
         return;
      }

      Errors.illegalArgument("Failed requirement.");
   }

   public static final ByteSegment obtain() {
      AtomicReference slot = slots[(int) (Thread.currentThread().getId() & (long) (slotCount - 1))];
      ByteSegment empty = EMPTY_BUFFER;
      ByteSegment first = (ByteSegment) slot.getAndSet(empty);
      if (first == empty) {
         return new ByteSegment();
      } else if (first == null) {
         slot.set(null);
         return new ByteSegment();
      } else {
         // Each pushed segment kept the running total in its limit, so storing next restores the
         // correct total for the remaining stack while unlocking; the popped segment's limit is
         // then cleared to 0.
         slot.set(first.next);
         first.next = null;
         first.limit = 0;
         return first;
      }
   }
}
