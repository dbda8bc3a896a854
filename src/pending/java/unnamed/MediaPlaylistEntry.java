package unnamed;

public final class MediaPlaylistEntry {
    public final BufferUtils playlist;
    public final long startTimeUs;
    public final int variantIndex;
    public final boolean isIndependent;

    public MediaPlaylistEntry(BufferUtils bufferUtils, long startTime, int variantIndex) {
        this.playlist = bufferUtils;
        this.startTimeUs = startTime;
        this.variantIndex = variantIndex;
        this.isIndependent = (bufferUtils instanceof Base64Codec) && ((Base64Codec) bufferUtils).preload;
    }
}
