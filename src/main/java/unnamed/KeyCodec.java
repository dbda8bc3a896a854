package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ClearKey keys as a channel or a VOD item gives them: 16-byte ids and keys written as 32 hex digits
 * (dashes allowed, as in a UUID), in "kid:key" pairs separated by commas, or a ready ClearKey
 * licence (JSON with a "keys" array).
 */
public final class KeyCodec {

    /** One 16-byte id or key in hex, with or without the UUID dashes. */
    public static final Regex keyPattern = new Regex("[0-9a-fA-F]{8}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{4}-?[0-9a-fA-F]{12}");

    private KeyCodec() {
    }

    /** The id in UUID form (lower case, 8-4-4-4-12); null when it is not 32 hex digits. */
    public static String normalizeKeyId(String keyId) {
        if (keyId == null) {
            return null;
        }
        String hex = keyId.replace("-", "").trim().toLowerCase(Locale.ROOT);
        if (hex.length() != 32 || !hex.matches("[0-9a-f]{32}")) {
            return null;
        }
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    /** The key ids of a "kid:key,kid:key" list (or of a bare list of ids), in UUID form. */
    public static List<String> parseKeyIds(String spec) {
        ArrayList<String> ids = new ArrayList<>();
        if (spec == null) {
            return ids;
        }
        for (String part : spec.split("[,;\\s]+")) {
            int colon = part.indexOf(':');
            String id = colon >= 0 ? part.substring(0, colon) : part;
            MatchResult match = keyPattern.matchEntire(id.trim());
            if (match != null) {
                String normalized = normalizeKeyId(match.getValue());
                if (normalized != null && !ids.contains(normalized)) {
                    ids.add(normalized);
                }
            }
        }
        return ids;
    }

    /** A 16-byte id or key given as hex (dashes allowed) or as base64 / base64url; null if neither. */
    public static byte[] decodeKey(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        String hex = text.replace("-", "");
        if (hex.length() == 32 && hex.matches("[0-9a-fA-F]{32}")) {
            byte[] bytes = new byte[16];
            for (int i = 0; i < 16; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
        try {
            return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The ClearKey licence to answer the player with, built from the keys at hand: spec (or, when it
     * holds none, urlSpec) is either a licence JSON itself or "kid:key" pairs. Null when neither holds
     * keys, so the licence is fetched from its server.
     */
    public static byte[] readLicense(String spec, String urlSpec) {
        byte[] license = licenseOf(spec);
        return license != null ? license : licenseOf(urlSpec);
    }

    private static byte[] licenseOf(String spec) {
        if (spec == null) {
            return null;
        }
        String text = spec.trim();
        if (text.startsWith("{")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        JSONArray keys = new JSONArray();
        try {
            for (String part : text.split("[,;\\s]+")) {
                int colon = part.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                byte[] keyId = decodeKey(part.substring(0, colon));
                byte[] key = decodeKey(part.substring(colon + 1));
                if (keyId == null || key == null || keyId.length != 16 || key.length != 16) {
                    continue;
                }
                JSONObject entry = new JSONObject();
                entry.put("kty", "oct");
                entry.put("kid", base64Url(keyId));
                entry.put("k", base64Url(key));
                keys.put(entry);
            }
            if (keys.length() == 0) {
                return null;
            }
            JSONObject license = new JSONObject();
            license.put("keys", keys);
            license.put("type", "temporary");
            return license.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
