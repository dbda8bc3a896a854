/*
 * Holds one value that setValue replaces through STATE_UPDATER under the object's lock, with
 * version acting as a sequence counter for concurrent writers. Null is stored as the
 * Ints.NULL_VALUE marker, and a value equal to the current one causes no update.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MutableStateSlot extends StateFlowBase implements ValueSetter {
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(MutableStateSlot.class, Object.class, "_state$volatile");
   private volatile Object _state$volatile;
   public int version;

   public MutableStateSlot(Object value) {
      super(0);
      this._state$volatile = value;
   }

   @Override
   public final void setValue(Object value) {
      if (value == null) {
         value = Ints.NULL_VALUE;
      }

      int version;
      synchronized (this) {
         AtomicReferenceFieldUpdater updater = STATE_UPDATER;
         // Equality is checked after the null substitution, so setting null twice is also a no-op.
         if (ObjectUtils.equals(updater.get(this), value)) {
            return;
         }

         updater.set(this, value);
         version = this.version;
         // An odd version means an update is already in progress
         if ((version & 1) != 0) {
            // Adding 2 keeps the version odd while recording that another change arrived during
            // the running update.
            version += 2;
            this.version = version;
            return;
         }

         version++;
         this.version = version;
      }

      // The writer that made the version odd loops until no other writer has bumped it, then makes
      // it even. Example: this writer sets 1 and another raises it to 3; the loop sees 3, adopts
      // it, then stores 4.
      while (true) {
         synchronized (this) {
            int current = this.version;
            if (current == version) {
               version++;
               this.version = version;
               return;
            }

            version = current;
         }
      }
   }
}
