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
}
