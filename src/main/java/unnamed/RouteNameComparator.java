/*
 * Orders media routes by name, ignoring case. One shared instance is used to sort the list built
 * in RouteChooserDialog.updateRoutes.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

import java.util.Comparator;

public final class RouteNameComparator implements Comparator<MediaRouter.RouteInfo> {
    public static final RouteNameComparator INSTANCE = new RouteNameComparator();

    @Override
    public final int compare(MediaRouter.RouteInfo lhs, MediaRouter.RouteInfo rhs) {
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
