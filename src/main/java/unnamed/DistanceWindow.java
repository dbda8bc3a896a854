/*
 * Pairs a fixed distance with a data object whose form depends on the constructor: a one-element
 * list, a zero-filled byte buffer sized to the distance, or the caller's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class DistanceWindow {

    public final int distance;

    public final Object data;

    @Deprecated
    public DistanceWindow() {
        this.distance = 1;
        this.data = Collections.singletonList(null);
    }

    public DistanceWindow(final int distance) {
        super();
        // Only 1 to 256 is accepted; for example 300 throws before either field is set.
        if (distance < 1 || distance > 256) {
            String message = "Invalid distance: " + distance;

            throw new IllegalArgumentException(message);
        } else {
            this.distance = distance;
            this.data = new byte[distance];
        }
    }

    public DistanceWindow(final ArrayList list) {
        super();
        this.distance = 0;

        // The list itself is stored, so later changes by the caller show through data.
        this.data = list;
    }
}
