/*
 * Carries one sample's timestamp and its data array, which SampleIndex.peekSampleInto assigns
 * without copying.
 */
package unnamed;

public final class SampleHolder {
    public long timeUs;
    public byte[] bytes;
}
