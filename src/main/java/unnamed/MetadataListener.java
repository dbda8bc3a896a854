/*
 * Callback that receives ExoPlayer Metadata through onMetadata; what is done with it is up to the
 * implementer.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {
    public abstract void onMetadata(Metadata metadata);
}
