package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastServiceProxy extends RemoteProxy implements RemoteRouteService {
   @Override
   public final IObjectWrapper getSettings() throws RemoteException {
      Parcel parcel = this.newRequestParcel();
      parcel = this.transactAndRead(parcel, 2);
      IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }

   public CastServiceProxy(String descriptor, IBinder binder) {
      super(descriptor, binder);
   }

   /** A request parcel for this service (CastPlaybackTimeline's remote call). */
   public final Parcel createParcel() {
      return this.newRequestParcel();
   }

   /** Sends {@code parcel} as call {@code code}; the answer comes back through the callback in it. */
   public final void transact(Parcel parcel, int code) throws RemoteException {
      this.transactOneway(parcel, code);
   }
}
