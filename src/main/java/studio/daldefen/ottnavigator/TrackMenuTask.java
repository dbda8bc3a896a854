/*
 * Runnable that reopens the track dialog through VodPlayMenu.showTracks with type 3 and flags 2,
 * which leaves bit 1 clear so the type stays, and logs any exception through Clock.logError.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

public final class TrackMenuTask implements Runnable {
    public final VodPlayMenu menu;

    public TrackMenuTask(VodPlayMenu vodPlayMenu) {
        this.menu = vodPlayMenu;
    }

    @Override
    public final void run() {
        try {
            VodPlayMenu.showTracks(this.menu, 3, 2);
        } catch (Exception ex) {
            Clock.logError(ex, null);
        }
    }
}
