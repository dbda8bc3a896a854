/*
 * Holds key state for a stream: a UUID-to-key map, plus the key format, init data and default key
 * id used to build a PsshInfo. buildPsshInfo returns null until ready is set, and reset clears
 * everything except keyMap. hexToBytes and parseUuid are static parsers for key and UUID text.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public final class UuidKeyState {
    public String keyFormat;
    public byte[] cachedDefault;
    public PsshInfo cachedInfo;
    public byte[] initData;
    public final Map<UUID, byte[]> keyMap;
    public boolean ready;

    public UuidKeyState(Map<UUID, byte[]> map) {
        this.keyMap = map;
    }

    /**
     * Fills a 16-byte array from the right, two hex digits at a time. After the first two
     * characters are removed, a remainder of "abc" gives byte 15 = 0xbc and byte 14 = 0x0a, with
     * the rest zero. An empty remainder, more than 32 characters, or text Integer.parseInt rejects
     * as hex gives null.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith("") || str.startsWith("")) {
            str = str.substring(2);
        }
        if (str.isEmpty() || str.length() > 32) {
            return null;
        }
        byte[] bArr = new byte[16];
        try {
            int length = str.length();
            int i = 15;
            while (length > 0) {
                bArr[i] = (byte) Integer.parseInt(str.substring(Math.max(0, length - 2), length), 16);
                length -= 2;
                i--;
            }
            return bArr;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * After dashes are removed, the text must match UUID_PATTERN. It is then split at characters
     * 8, 16 and 24, and each pair of pieces is joined into one of the UUID's two longs, with the
     * first piece in the high 32 bits.
     */
    public static UUID parseUuid(String str) {
        if (str == null) {
            return null;
        }
        String replace = str.replace("-", "");
        if (!PlaylistParser.UUID_PATTERN.matcher(replace).matches()) {
            return null;
        }
        return new UUID((Long.parseLong(replace.substring(0, 8), 16) << 32) | Long.parseLong(replace.substring(8, 16), 16), (Long.parseLong(replace.substring(16, 24), 16) << 32) | Long.parseLong(replace.substring(24), 16));
    }

    public final PsshInfo buildPsshInfo(long j) {
        if (!this.ready) {
            return null;
        }
        byte[] bArr = this.cachedDefault;
        // Without a default key id, a new PsshInfo is built on every call with j written
        // big-endian into the last 8 bytes; for example, j = 1 gives byte 15 = 1 and all others
        // zero.
        if (bArr == null) {
            byte[] bArr2 = new byte[16];
            for (int i = 0; i < 8; i++) {
                bArr2[15 - i] = (byte) (j >>> (i * 8));
            }
            byte[] bArr3 = this.initData;
            return new PsshInfo(this.keyFormat, bArr3, bArr2);
        }
        // With a default key id, the PsshInfo is built once and reused until reset, so later
        // changes to keyFormat or initData do not reach it.
        if (this.cachedInfo == null) {
            this.cachedInfo = new PsshInfo(this.keyFormat, this.initData, bArr);
        }
        return this.cachedInfo;
    }

    public final void reset() {
        this.ready = false;
        this.initData = null;
        this.keyFormat = null;
        this.cachedDefault = null;
        this.cachedInfo = null;
    }

    public final byte[] getKey(UUID uuid) {
        Map<UUID, byte[]> map = this.keyMap;
        if (map == null) {
            return null;
        }
        byte[] bArr = uuid != null ? (byte[]) map.get(uuid) : null;
        // If the UUID is null or not found and the map holds exactly one key, that key is used.
        if (bArr == null && map.size() == 1) {
            bArr = (byte[]) map.values().iterator().next();
        }
        // Only 16-byte keys are returned.
        if (bArr == null || bArr.length != 16) {
            return null;
        }
        return bArr;
    }
}
