/*
 * Binder stub that decodes incoming transactions for a media router callback interface and answers
 * them, mostly through the androidx media router statics. Codes 1, 2, 3 and 11 cast this stub to
 * SessionFactory to register callbacks per selector, set a route's volume, refresh a route, or
 * unregister everything. The other handled codes select routes or query route state and write the
 * answers to the reply. Volume and refresh calls arriving off the main thread are posted to the
 * main looper. Handled codes write the no-exception marker before any reply values; unknown codes
 * return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.mediarouter.media.l$g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class MediaRouterCallbackStub extends RemoteStub2 {
	public MediaRouterCallbackStub(String descriptor) {
		super(descriptor);
	}

	@Override
	public final boolean dispatchTransaction(int transactionCode, Parcel in, Parcel out) throws RemoteException {
		Bundle extras = null;
		MediaCallback remoteCallback = null;
		int index = 0;
		switch (transactionCode) {
			case 1: {
				Bundle bundle = ParcelHelper.readParcelable(in, Bundle.CREATOR);
				IBinder iBinder = in.readStrongBinder();
				// A null binder leaves the callback null; a local implementation is used directly,
				// otherwise the binder is wrapped in a proxy.
				if (iBinder != null) {
					IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
					remoteCallback = iInterface instanceof MediaCallback ? (MediaCallback) iInterface
							: new SessionServiceProxy("com.google.android.gms.cast.framework.internal.IMediaRouterCallback", iBinder);
				}
				SessionFactory mediaRouterServiceCallback = (SessionFactory) this;
				androidx.mediarouter.media.k selector = androidx.mediarouter.media.k.b(bundle);
				HashMap callbacks = mediaRouterServiceCallback.callbacks;
				// callbacks maps each selector to a set of wrappers, and the set is created on the
				// first registration for that selector.
				if (!callbacks.containsKey(selector)) {
					callbacks.put(selector, new HashSet<>());
				}
				((Set) callbacks.get(selector)).add(new CallbackWrapper(remoteCallback));
				out.writeNoException();
				return true;
			}
			case 2: {
				Bundle bundle = ParcelHelper.readParcelable(in, Bundle.CREATOR);
				int i3 = in.readInt();
				SessionFactory mediaRouterServiceCallback = (SessionFactory) this;
				androidx.mediarouter.media.k selector = androidx.mediarouter.media.k.b(bundle);
				// On the main thread the volume is applied at once; elsewhere the same call is
				// posted to the main looper, so the reply may go out before it runs.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					mediaRouterServiceCallback.setRouteVolume(selector, i3);
				} else {
					new LooperHandler(Looper.getMainLooper()).post(new DeferredCall5(mediaRouterServiceCallback, selector, i3, 1));
				}
				out.writeNoException();
				return true;
			}
			case 3: {
				Bundle bundle = ParcelHelper.readParcelable(in, Bundle.CREATOR);
				SessionFactory mediaRouterServiceCallback = (SessionFactory) this;
				androidx.mediarouter.media.k selector = androidx.mediarouter.media.k.b(bundle);
				if (Looper.myLooper() == Looper.getMainLooper()) {
					mediaRouterServiceCallback.refreshRoute(selector);
				} else {
					new LooperHandler(Looper.getMainLooper()).post(new RouteRunnable(mediaRouterServiceCallback, selector, 2));
				}
				out.writeNoException();
				return true;
			}
			case 4: {
				Bundle bundle = ParcelHelper.readParcelable(in, Bundle.CREATOR);
				int i4 = in.readInt();
				androidx.mediarouter.media.k selector = androidx.mediarouter.media.k.b(bundle);
				// Replies 1 when l.f accepts the selector and flags, otherwise 0.
				int available = androidx.mediarouter.media.l.f(selector, i4) ? 1 : 0;
				out.writeNoException();
				out.writeInt(available);
				return true;
			}
			case 5: {
				String str = in.readString();
				androidx.mediarouter.media.l.b();
				ArrayList<l$g> routes = androidx.mediarouter.media.l.d.e;
				int routeCount = routes.size();
				// Linear search by route id; the first match is passed to h with 3, and if nothing
				// matches nothing is selected, but the reply is still written.
				while (index < routeCount) {
					l$g route = routes.get(index);
					index++;
					if (!route.c_2.equals(str)) {
						continue;
					}
					androidx.mediarouter.media.l.b();
					if (androidx.mediarouter.media.l.c_2) {
						route.toString();
					}
					androidx.mediarouter.media.l.d.h(route, 3);
					break;
				}
				out.writeNoException();
				return true;
			}
			case 6: {
				androidx.mediarouter.media.l.b();
				l$g defaultRoute = androidx.mediarouter.media.l.d.o;
				if (defaultRoute != null) {
					androidx.mediarouter.media.l.b();
					if (androidx.mediarouter.media.l.c_2) {
						defaultRoute.toString();
					}
					androidx.mediarouter.media.l.d.h(defaultRoute, 3);
					out.writeNoException();
					return true;
				}
				// With no default route this raises an illegal-state error instead of replying.
				StateErrors.throwIllegalState("There is no default route.  The media router has not yet been fully initialized.");
				return false;
			}
			case 7: {
				androidx.mediarouter.media.l.b();
				l$g defaultRoute = androidx.mediarouter.media.l.d.o;
				if (defaultRoute != null) {
					// Replies 1 when the selected route's id equals the default route's id.
					int isDefault = androidx.mediarouter.media.l.e().c_2.equals(defaultRoute.c_2) ? 1 : 0;
					out.writeNoException();
					int n2 = ParcelHelper.flags;
					out.writeInt(isDefault);
					return true;
				}
				StateErrors.throwIllegalState("There is no default route.  The media router has not yet been fully initialized.");
				return false;
			}
			case 8: {
				String routeId = in.readString();
				androidx.mediarouter.media.l.b();
				ArrayList<l$g> routes = androidx.mediarouter.media.l.d.e;
				int n3 = routes.size();
				int i = 0;
				while (i < n3) {
					l$g route = routes.get(i);
					i++;
					if (route.c_2.equals(routeId)) {
						extras = route.r;
						break;
					}
				}
				out.writeNoException();
				int flags = ParcelHelper.flags;
				// Replies 0 when no route matched or its extras are null; otherwise it writes 1
				// followed by the bundle.
				if (extras == null) {
					out.writeInt(0);
					return true;
				}
				out.writeInt(1);
				extras.writeToParcel(out, 1);
				return true;
			}
			case 9: {
				String selectedId = androidx.mediarouter.media.l.e().c_2;
				out.writeNoException();
				out.writeString(selectedId);
				return true;
			}
			case 10: {
				out.writeNoException();
				out.writeInt(12451000);
				return true;
			}
			case 11: {
				SessionFactory mediaRouterServiceCallback = (SessionFactory) this;
				HashMap k2 = mediaRouterServiceCallback.callbacks;
				Iterator iterator = k2.values().iterator();
				while (iterator.hasNext()) {
					// Every registered wrapper is removed from the router before the map is
					// cleared, so later registrations start from empty sets.
					for (Base64Codec registered : (Set<Base64Codec>) iterator.next()) {
						mediaRouterServiceCallback.router.removeCallback(registered);
					}
				}
				k2.clear();
				out.writeNoException();
				return true;
			}
			case 12: {
				androidx.mediarouter.media.l.b();
				l$g bluetoothRoute = androidx.mediarouter.media.l.d.p;
				// Replies 1 only when a bluetooth route exists and is the selected route;
				// otherwise it writes index, which is 0 here.
				int i = bluetoothRoute != null && androidx.mediarouter.media.l.e().c_2.equals(bluetoothRoute.c_2) ? 1 : index;
				out.writeNoException();
				int i2 = ParcelHelper.flags;
				out.writeInt(i);
				return true;
			}
			case 13: {
				int i5 = in.readInt();
				// The integer read from the parcel is passed straight to l.h.
				androidx.mediarouter.media.l.h(i5);
				out.writeNoException();
				return true;
			}
			default: {
				return false;
			}
		}
	}
}
