/*
 * Runs the library parse first; a manifest that already has a protection header, or a parser with
 * no key ids, is returned as parsed. Otherwise the key ids become one common-PSSH DrmInitData,
 * which is set on every format. The manifest is then rebuilt with a protection element whose track
 * encryption box carries the first key id.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

/**
 * Smooth Streaming manifest parser for streams with ClearKey key ids of their own (UUID form): a
 * manifest without a protection header gets the common PSSH with those key ids, on every format.
 */
public final class KeyedSsParser extends SsManifestParser {
    public final List keyIds;

    public KeyedSsParser(List keyIds) {
        this.keyIds = keyIds;
    }

    @Override
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        SsManifest manifest = super.parse(uri, inputStream);
        if (keyIds.isEmpty() || manifest.protectionElement != null) {
            return manifest;
        }
        UUID[] kids = new UUID[keyIds.size()];
        for (int i = 0; i < kids.length; i++) {
            // Each id must be a String in UUID form; otherwise UUID.fromString throws and the
            // whole parse fails.
            kids[i] = UUID.fromString((String) keyIds.get(i));
        }
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, kids, null);
        DrmInitData drmInitData = new DrmInitData(new DrmInitData.SchemeData(C.COMMON_PSSH_UUID, "video/mp4", pssh));
        for (SsManifest.StreamElement element : manifest.streamElements) {
            Format[] formats = element.formats;
            for (int j = 0; j < formats.length; j++) {
                // Formats are replaced inside the parsed stream elements' own arrays, which the
                // rebuilt manifest reuses as they are.
                formats[j] = formats[j].buildUpon().setDrmInitData(drmInitData).build();
            }
        }
        // Packs the first key id into 16 bytes, most significant half first, in ByteBuffer's
        // default big-endian order; any further key ids appear only in the PSSH.
        byte[] kid = ByteBuffer.allocate(16).putLong(kids[0].getMostSignificantBits()).putLong(kids[0].getLeastSignificantBits()).array();
        TrackEncryptionBox[] boxes = {new TrackEncryptionBox(true, C.CENC_TYPE_cenc, 8, kid, 0, 0, null)};
        // The rebuilt manifest uses a timescale of one million, so microsecond values pass through
        // unscaled (30,000,000 stays 30 s). An unset value becomes 0, which the SsManifest
        // constructor reads back as unset.
        long durationUs = manifest.durationUs == C.TIME_UNSET ? 0 : manifest.durationUs;
        long dvrWindowUs = manifest.dvrWindowLengthUs == C.TIME_UNSET ? 0 : manifest.dvrWindowLengthUs;
        return new SsManifest(manifest.majorVersion, manifest.minorVersion, C.MICROS_PER_SECOND, durationUs, dvrWindowUs,
                manifest.lookAheadCount, manifest.isLive, new SsManifest.ProtectionElement(C.COMMON_PSSH_UUID, pssh, boxes), manifest.streamElements);
    }
}
