package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.UUID;

/**
 * DASH manifest parser for streams with a ClearKey key id of their own: a content protection
 * element that names no DRM system and no default_KID gets the common PSSH with that key id, as
 * ExoPlayer builds it from a default_KID.
 */
public final class KeyedDashParser extends DashManifestParser {
    /** The key id in hex (KeyCodec.normalizeKeyId), or null. */
    public final String keyId;

    public KeyedDashParser(String keyId) {
        this.keyId = keyId;
    }

    @Override
    protected Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp) throws XmlPullParserException, IOException {
        Pair<String, DrmInitData.SchemeData> protection = super.parseContentProtection(xpp);
        if (keyId == null || protection.second != null) {
            return protection;
        }
        UUID kid = new UUID(Long.parseUnsignedLong(keyId.substring(0, 16), 16), Long.parseUnsignedLong(keyId.substring(16), 16));
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, new UUID[]{kid}, null);
        return Pair.create(protection.first, new DrmInitData.SchemeData(C.COMMON_PSSH_UUID, "video/mp4", pssh));
    }
}
