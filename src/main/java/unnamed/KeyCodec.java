package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ClearKey keys as channels and entries give them: key ids and keys as 32 hex digits or Base64,
 * "kid:key" pairs, and the JSON license (W3C ClearKey format) the local DRM callback serves.
 */
public final class KeyCodec {
    /** A key id or key written as 32 hex digits. */
    public static final Regex keyPattern = new Regex("[0-9a-fA-F]{32}");

    private KeyCodec() {
    }

    /** The key id as 32 lower-case hex digits (dashes of a UUID form dropped); null when it is none. */
    public static String normalizeKeyId(String keyId) {
        if (keyId == null) {
            return null;
        }
        String hex = keyId.trim().replace("-", "").toLowerCase(Locale.ROOT);
        return keyPattern.matches(hex) ? hex : null;
    }

    /** The 16 bytes of a key or key id given as hex, Base64 URL-safe or plain Base64; null when it is none. */
    public static byte[] decodeKey(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        String hex = normalizeKeyId(value);
        if (hex != null) {
            return HexDecoder.decodeHex(hex);
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(value, Base64.URL_SAFE);
        } catch (IllegalArgumentException e) {
            try {
                bytes = Base64.decode(value, Base64.DEFAULT);
            } catch (IllegalArgumentException e2) {
                return null;
            }
        }
        return bytes.length == 16 ? bytes : null;
    }

    /**
     * The key ids of a list separated by commas, semicolons or blanks, in UUID form
     * (8-4-4-4-12 hex digits); a "kid:key" pair gives its key id. Those that are no key id are skipped.
     */
    public static List<String> parseKeyIds(String spec) {
        ArrayList<String> ids = new ArrayList<>();
        if (spec == null) {
            return ids;
        }
        for (String part : spec.split("[,;\\s]+")) {
            String keyId = part;
            int colon = keyId.indexOf(':');
            if (colon >= 0) {
                keyId = keyId.substring(0, colon);
            }
            byte[] bytes = decodeKey(keyId);
            if (bytes != null) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                String id = new UUID(buffer.getLong(), buffer.getLong()).toString();
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * The ClearKey license to serve locally: a JSON license as given, or one built from "kid:key"
     * pairs. The second source is read when the first gives none; an http(s) URL is no license.
     * Null when neither holds keys.
     */
    public static byte[] readLicense(String licenseData, String licenseUrlSpec) {
        byte[] license = licenseOf(licenseData);
        if (license == null) {
            license = licenseOf(licenseUrlSpec);
        }
        return license;
    }

    private static byte[] licenseOf(String spec) {
        if (spec == null) {
            return null;
        }
        String text = spec.trim();
        if (text.isEmpty() || text.startsWith("http://") || text.startsWith("https://")) {
            return null;
        }
        if (text.startsWith("{")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        try {
            JSONArray keys = new JSONArray();
            for (String pair : text.split("[,;\\s]+")) {
                int colon = pair.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                byte[] keyId = decodeKey(pair.substring(0, colon));
                byte[] key = decodeKey(pair.substring(colon + 1));
                if (keyId != null && key != null) {
                    JSONObject entry = new JSONObject();
                    entry.put("kty", "oct");
                    entry.put("kid", base64Url(keyId));
                    entry.put("k", base64Url(key));
                    keys.put(entry);
                }
            }
            if (keys.length() == 0) {
                return null;
            }
            JSONObject license = new JSONObject();
            license.put("keys", keys);
            license.put("type", "temporary");
            return license.toString().getBytes(StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
