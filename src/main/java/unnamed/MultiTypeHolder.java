/*
 * Serves several unrelated callback interfaces through the single field target, whose runtime type
 * depends on how the instance was built. The int constructor gives a SparseArray or an LruMap,
 * initRandom sets a SecureRandom, and the Object constructor takes the object a role needs, such
 * as an ApiClient or CastComponents. Each method casts target to its own type, so a non-null
 * target of another type fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.SparseArray;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.Random;

public final class MultiTypeHolder implements BlockTransform, BitmapCallback, Supplier2, OnCompleteListener, RemoteConsumer {
   public Object target;

   public MultiTypeHolder(int kind) {
      super();
      // Kind 2 builds the SparseArray that getOrCreateEntry needs; every other kind gets an
      // LruMap(5, 1.0F, false).
      switch (kind) {
         case 2:
            this.target = new SparseArray();
            return;
         default:
            this.target = new LruMap(5, 1.0F, false);
            return;
      }
   }

   public MultiTypeHolder(Object target) {
      this.target = target;
   }

   /**
    * With create set, a missing entry is built from initialValue, stored under key and returned.
    * Without create nothing is stored, and an entry whose lastValue is still Long.MIN_VALUE is
    * returned as null, the same as an absent one.
    */
   public TimestampTracker getOrCreateEntry(int key, long initialValue, boolean create) {
      TimestampTracker entry = (TimestampTracker)((SparseArray)this.target).get(key);
      if (create && entry == null) {
         entry = new TimestampTracker(initialValue);
         ((SparseArray)this.target).put(key, entry);
      }

      if (!create) {
         if (entry != null && entry.lastValue != Long.MIN_VALUE) {
            return entry;
         } else {
            return null;
         }
      } else {
         return entry;
      }
   }

   @Override
   public void accept(Object client, Object completion) {
      try {
         ApiClient apiClient = (ApiClient)this.target;
         ServiceClient serviceClient = (ServiceClient)client;
         TaskCompletionSource source = (TaskCompletionSource)completion;

         ServiceStub service = (ServiceStub)serviceClient.getBinder();
         ClientConfig config = apiClient.config;

         Parcel parcel = service.obtainParcel();
         ParcelHelper.writeParcelable(parcel, config);
         service.transact(parcel, 18);

         ServiceStub nextService = (ServiceStub)serviceClient.getBinder();
         nextService.transact(nextService.obtainParcel(), 17);

         source.setResult((Object)null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public int transform(int offset, byte[] block) {
      byte padCount = (byte)(block.length - offset);

      while(true) {
         if (offset >= block.length - 1) {
            block[offset] = padCount;
            return padCount;
         }

         Random random = (SecureRandom)this.target;
         byte value;
         if (random == null) {
            value = 0;
         } else {
            value = (byte)random.nextInt();
         }

         block[offset] = value;
         ++offset;
      }
   }

   @Override
   public int unwrap(byte[] block) throws CipherFinalException {
      // The pad length comes from the last byte, read unsigned. The OR is negative when the count
      // is 0 or larger than the block: count 0 gives -1, and count 20 on 16 bytes gives -4.
      int padCount = block[block.length - 1] & 255;
      if ((padCount - 1 | block.length - padCount) < 0) {
         throw new CipherFinalException("pad block corrupted");
      } else {
         return padCount;
      }
   }

   @Override
   public Object get() {
      ValueConverter helper = new ValueConverter();
      KeyConverter converter = new KeyConverter();
      EventStoreConfig config = EventStoreConfig.DEFAULT;
      if (config != null) {
         Object holder = ((MultiCallbackAdapter)this.target).get();
         return new ProviderResult(helper, converter, config, (Holder3)holder);
      }
      DispatchingAction.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
      return null;
   }

   @Override
   public void initRandom(SecureRandom random) throws IllegalArgumentException {
      this.target = random;
   }

   @Override
   public void onComplete(Task task) {
      ApplicationConnectionHandler.handleTask(((CastConnectionStub)this.target).connectionController, "joinApplication", task);
   }

   @Override
   public void onBitmapReady(Bitmap bitmap) {
      ((CastComponents)this.target).notifyImagePicked(bitmap, 3);
   }

   public MultiTypeHolder() {
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
