/*
 * Ignores both session availability events; CastHelper attaches it to the CastPlayer it creates.
 */
package unnamed;

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;

public final class NoOpCastCallback implements SessionAvailabilityListener {
    @Override
    public final void onCastSessionAvailable() {
    }

    @Override
    public final void onCastSessionUnavailable() {
    }
}
