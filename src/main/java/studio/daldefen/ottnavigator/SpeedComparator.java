/*
 * Orders boxed integer indices by the speed each one selects in PlaybackSpeeds.playbackSpeeds, so
 * sorting indices ranks them by speed; each argument must be a Number within that array's bounds.
 */
package studio.daldefen.ottnavigator;

import java.util.Comparator;

import unnamed.ComparableUtils;
import unnamed.PlaybackSpeeds;

public final class SpeedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Number first = (Number) a;
        double comparison = PlaybackSpeeds.playbackSpeeds[first.intValue()];
        Number second = (Number) b;
        return ComparableUtils.compare(comparison, PlaybackSpeeds.playbackSpeeds[second.intValue()]);
    }
}
