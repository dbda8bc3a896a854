/*
 * Immutable pair of ExoPlayer seek points, with value equality, a 31-based hash and a bracketed
 * printout.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint seekPoint, SeekPoint seekPoint2) {
        first = seekPoint;
        second = seekPoint2;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || SeekPoints.class != obj.getClass()) return false;
        SeekPoints seekPoints = (SeekPoints) obj;
        return first.equals(seekPoints.first) && second.equals(seekPoints.second);
    }

    @Override 
    public final int hashCode() {
        // Combines both points with the usual 31 multiplier, consistent with equals comparing
        // both.
        return (first.hashCode() * 31) + second.hashCode();
    }

    @Override 
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("[");
        sb.append(first);
        // Equal points print once as "[p]"; otherwise the result is "[p, q]". If second prints as
        // an empty string, the separator is still kept, giving "[p, ]".
        if (first.equals(second)) {
            str = "";
        } else {
            String valueOf = String.valueOf(second);
            str = valueOf.length() == 0 ? new String(", ") : ", ".concat(valueOf);
        }
        return sb.append(str).append("]").toString();
    }
}
