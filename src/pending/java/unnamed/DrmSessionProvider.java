package unnamed;

public interface DrmSessionProvider {
    /**
     * Called once per media entry; the returned object comes from the implementation.
     */
    com.google.android.exoplayer2.drm.e acquireSession(MediaEntry mediaEntry);
}
