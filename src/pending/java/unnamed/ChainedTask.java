/*
 * The interface methods assume the matching constructor: a() and d() read first as an oh5 and
 * second as a kh5 and forward to the oh5, while execute() reads first as a pk4 and second as a kk
 * and returns runtime.c.I(request). The int-only constructors pair the given values with evenly
 * spaced fractions from 0 to 1.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds two values whose meaning depends on the constructor used: an int/float stop array pair,
 * a listener with its session, or a runtime with its request.
 */
public final class ChainedTask implements a, oh5 {

    public ChainedTask(int fromPosition, int toPosition) {
        this.first = new int[]{fromPosition, toPosition};
        this.second = new float[] {0f, 1f};
    }

    public ChainedTask(int fromPosition, int fromToPosition, int throughToPosition) {
        this.first = new int[]{fromPosition, fromToPosition, throughToPosition};
        this.second = new float[] {0f, 0.5f, 1f};
    }

    public ChainedTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Copies the lists into parallel arrays; durations needs at least as many entries as
     * positions, and a null entry fails when unboxed.
     */
    public ChainedTask(ArrayList<Integer> positions, ArrayList<Float> durations) {
        int nbTracks = positions.size();
        this.first = new int[nbTracks];
        this.second = new float[nbTracks];
        for (int index = 0; index < nbTracks; index++) {
            ((int[]) this.first)[index] = positions.get(index);
            ((float[]) this.second)[index] = durations.get(index);
        }
    }

    /**
     * The session goes to second and the oh5 to first, opposite to the parameter order.
     */
    public ChainedTask(kh5 mediaSession, oh5 listener) {
        this.second = mediaSession;
        this.first = listener;
    }

    @Override
    public void a(long positionTime) {
        oh5 parent = (oh5) this.first;
        if (parent != null) {
            parent.a(positionTime);
        }
    }

    @Override
    public void d(Object location, long positionTime, int positionOffset) {
        kh5 mediaSession = (kh5) this.second;
        oh5 parent = (oh5) this.first;

        if (parent != null) {
            // Offset 2001 first logs a warning with the session's field i and calls j() on every
            // element of the session's CopyOnWriteArrayList, then is forwarded unchanged.
            if (positionOffset == 2001) {
                gc2 tagLogger = mediaSession.a;
                Object[] args = {mediaSession.i};
                Log.w(tagLogger.a,
                        tagLogger.d("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d",
                        args));
                for (a listener : (CopyOnWriteArrayList<a>) mediaSession.h.a.h) {
                    listener.j();
                }
                positionOffset = 2001;
            }
            parent.d(location, positionTime, positionOffset);
        }
    }

    public final Object first;

    public final Object second;

    /**
     * Needs first to be a pk4 and second a kk; the int-array constructors make these casts throw
     * ClassCastException.
     */
    @Override
    public Object execute() {
        pk4 runtime = (pk4) this.first;
        kk request = (kk) this.second;
        return runtime.c.I(request);
    }
}
