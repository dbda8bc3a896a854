/*
 * Holds two TrackInfoItem references in final fields that only the constructor assigns.
 */
package studio.daldefen.ottnavigator;

import unnamed.TrackInfoItem;

public final class EntryPair {
    public final TrackInfoItem first;
    public final TrackInfoItem second;

    public EntryPair(TrackInfoItem first, TrackInfoItem second) {
        this.first = first;
        this.second = second;
    }
}
