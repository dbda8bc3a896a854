/*
 * Holds two views in final fields that the constructor sets once.
 */
package unnamed;

import android.view.View;

public final class ViewPair {
    public final View first;
    public final View second;

    public ViewPair(final View first, final View second) {
        this.first = first;
        this.second = second;
    }
}
