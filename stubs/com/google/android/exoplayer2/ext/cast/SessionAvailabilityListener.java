// Stand-in for the ExoPlayer cast extension's SessionAvailabilityListener (extension-cast 2.14.2),
// which no registry here serves.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
