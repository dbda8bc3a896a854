/*
 * Rebuilds a media route provider description from a Bundle and prints it for debugging.
 * fromBundle reads the "routes" parcelable list into MediaRouteDescriptor objects and reads the
 * supportsDynamicGroupRoute flag. The constructor guarantees that routes is never null.
 */
package unnamed;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RouteProviderDescriptor {
    public final List<MediaRouteDescriptor> routes;
    public final boolean supportsDynamicGroupRoute;

    public static RouteProviderDescriptor fromBundle(Bundle bundle) {
        ArrayList<MediaRouteDescriptor> routeList = null;
        // A null bundle gives a null descriptor, not an empty one.
        if (bundle == null) {
            return null;
        }
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("routes");
        // A missing or empty list leaves routeList null, which the constructor turns into an empty
        // list; null entries are kept as null.
        if (parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
            int size = parcelableArrayList.size();
            ArrayList<MediaRouteDescriptor> parsedRoutes = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Bundle routeBundle = (Bundle) parcelableArrayList.get(i);
                parsedRoutes.add(routeBundle != null ? MediaRouteDescriptor.fromBundle(routeBundle) : null);
            }
            routeList = parsedRoutes;
        }
        return new RouteProviderDescriptor(routeList, bundle.getBoolean("supportsDynamicGroupRoute", false));
    }

    public RouteProviderDescriptor(List<MediaRouteDescriptor> list, boolean supportsDynamicGroupRoute) {
        List<MediaRouteDescriptor> emptyList;
        if (list == null) {
            emptyList = Collections.emptyList();
        } else {
            // A non-null list is stored as passed, not copied, so later changes the caller makes
            // to it show through.
            emptyList = list;
        }
        this.routes = emptyList;
        this.supportsDynamicGroupRoute = supportsDynamicGroupRoute;
    }

    @Override
    public final String toString() {
        boolean isValid;
        StringBuilder sb = new StringBuilder();
        sb.append("MediaRouteProviderDescriptor{ routes=");
        sb.append(Arrays.toString(this.routes.toArray()));
        sb.append(", isValid=");
        List<MediaRouteDescriptor> list = this.routes;
        int size = list.size();
        int i = 0;
        // isValid is true only when every route is non-null and reports itself valid. An empty
        // list counts as valid, and the first bad entry stops the scan.
        while (true) {
            if (i >= size) {
                isValid = true;
                break;
            }
            MediaRouteDescriptor route = list.get(i);
            if (route == null || !route.isValid()) {
                isValid = false;
                break;
            } else {
                i++;
            }
        }
        sb.append(isValid);
        sb.append(" }");
        return sb.toString();
    }
}
