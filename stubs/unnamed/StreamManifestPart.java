// Stand-in for ExoPlayer r1's SmoothStreamingManifest.ProtectionElement, which no registry serves.
package unnamed;

public final class StreamManifestPart {
    public final String systemId;
    public final byte[] data;

    public StreamManifestPart(String systemId, byte[] data) {
        this.systemId = systemId;
        this.data = data;
    }
}
