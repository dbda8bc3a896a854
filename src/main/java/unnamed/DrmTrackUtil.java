/*
 * Filters track format support against DRM rules. A track is demoted when its format key is in a
 * disabled set, or when its PSSH key IDs share nothing with a set of accepted UUIDs.
 * disableUnsupportedTracks walks every track and asks isDrmSupported about it. It writes any
 * demotion into a copy made on first need, so the caller's array is left untouched. isDrmSupported
 * builds its match key with getFormatKey and reads key IDs from PSSH boxes of version 1 or higher.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class DrmTrackUtil {

    public static int[][] disableUnsupportedTracks(TrackGroupArray trackGroupArray, int[][] formatSupport, Set supportedUuids, Set disabledFormats) {
        // With both sets empty no track can fail the check, so the input array is returned as it
        // is.
        if (supportedUuids.isEmpty() && disabledFormats.isEmpty()) {
            return formatSupport;
        }
        int[][] updatedSupport = null;
        boolean anySupported = false;
        for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
            TrackGroup trackGroup = trackGroupArray.get(groupIndex);
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                int support = formatSupport[groupIndex][trackIndex];
                // the lower three bits hold the format support level
                if ((support & 7) > 2) {
                    // Only tracks above level 2 are checked, and only those can set anySupported.
                    if (isDrmSupported(trackGroup.getFormat(trackIndex), supportedUuids, disabledFormats)) {
                        anySupported = true;
                    } else {
                        // Copy-on-write: all rows are cloned once, on the first demotion, and
                        // later demotions write into that same copy.
                        if (updatedSupport == null) {
                            int[][] copy = new int[formatSupport.length][];
                            for (int i = 0; i < formatSupport.length; i++) {
                                int[] row = formatSupport[i];
                                copy[i] = Arrays.copyOf(row, row.length);
                            }
                            updatedSupport = copy;
                        }
                        // Only the level bits are replaced with 2 and the upper flag bits are
                        // kept. For example, 0x14 has level 4 and becomes 0x12.
                        updatedSupport[groupIndex][trackIndex] = support & ~7 | 2;
                    }
                }
            }
        }
        if (updatedSupport != null) {
            // keep the original flags when no checked track would stay playable
            if (!anySupported) {
                updatedSupport = null;
            }
            if (updatedSupport != null) {
                formatSupport = updatedSupport;
            }
        }
        return formatSupport;
    }

    /**
     * The key is id|sampleMimeType|widthxheight|bitrate|language and must match entries of disabledFormats exactly, e.g. a 1280x720
     * format contributes "1280x720".
     */
    public static String getFormatKey(Format f) {
        // A null id, mime type or language is appended as the text null, so a disabledFormats
        // entry for such a format must spell it that way.
        return new StringBuilder().append(f.id).append("|").append(f.sampleMimeType).append("|").append(f.width).append("x").append(f.height).append("|").append(f.bitrate).append("|").append(f.language).toString();
    }

    public static boolean isDrmSupported(Format f, Set supportedUuids, Set disabledFormats) {
        if (!disabledFormats.isEmpty() && disabledFormats.contains(getFormatKey(f))) {
            return false;
        }
        if (!supportedUuids.isEmpty()) {
            Set psshUuids;
            DrmInitData drmInitData = f.drmInitData;
            // A format without DrmInitData yields no key IDs and is therefore accepted below.
            if (drmInitData == null) {
                psshUuids = EmptySets.EMPTY;
            } else {
                HashSet hashSet = new HashSet();
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    byte[] data = drmInitData.get(i).data;
                    // Thirty-two bytes cover the size and type words, the version and flags, the
                    // 16-byte system ID and the 4-byte key ID count at offset 28.
                    if (data != null && data.length >= 32) {
                        ByteBuffer wrap = ByteBuffer.wrap(data);
                        // 'pssh' box with version 1 or higher carries key ids
                        if (wrap.getInt(4) == 1886614376 && data[8] >= 1) {
                            int keyIdCount = wrap.getInt(28);
                            // The count must fit in the bytes after offset 32, at 16 bytes per ID.
                            // An 80-byte box allows at most (80 - 32) / 16 = 3 IDs, and a larger
                            // or non-positive count adds no IDs from that box.
                            if (keyIdCount >= 1 && keyIdCount <= (data.length - 32) / 16) {
                                for (int k = 0; k < keyIdCount; k++) {
                                    int offset = k * 16;
                                    // ByteBuffer reads big-endian by default, so each 16-byte key
                                    // ID becomes a UUID's high and low halves in order.
                                    hashSet.add(new UUID(wrap.getLong(offset + 32), wrap.getLong(offset + 40)));
                                }
                            }
                        }
                    }
                }
                psshUuids = hashSet;
            }
            // When no key IDs were found the track passes; otherwise a single ID found in
            // supportedUuids is enough.
            if (!psshUuids.isEmpty()) {
                for (Object uuid : psshUuids) {
                    if (supportedUuids.contains((UUID) uuid)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

}
