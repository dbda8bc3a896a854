package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.Format;

import java.lang.reflect.Method;

/**
 * Door to the library's private DefaultDrmSessionManager.PreacquiredSessionReference, for the
 * app's kind-dispatcher case (unnamed.ViewRunnable kind 0) that stands for its acquire step. The
 * class is private in the served version, so its acquire(Format) is reached by reflection.
 */
public final class DrmSessionBridge {
    private DrmSessionBridge() {
    }

    /** Acquires the pre-acquired session for the format, as the reference's own acquire does. */
    public static void acquire(Object reference, Format format) {
        try {
            Method acquire = reference.getClass().getDeclaredMethod("acquire", Format.class);
            acquire.setAccessible(true);
            acquire.invoke(reference, format);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
