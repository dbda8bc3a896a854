/*
 * Decrypts ExoPlayer samples in place that were encrypted with AES-CBC, either whole or in the
 * cbcs block pattern, using keys parsed from a ClearKey JWK set into a map keyed by KeyId. An
 * instance built from a JWK set uses its own key map. An instance built with no arguments falls
 * back to the shared static decryptKeys map. setLicense stores the raw set and clears decryptKeys,
 * and addLicenseKeys only merges into a decryptKeys map that is already assigned. decrypt picks
 * the key and pads the IV, then walks the subsamples and hands each encrypted run to decryptBlock,
 * which writes plaintext back over the ciphertext.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoInfo;

import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClearKeyDecryptor {
    /**
     * Volatile so that decrypt sees the latest map without locking. Writers replace the whole map
     * instead of changing it, so a reader holding the old reference keeps a consistent snapshot.
     */
    public static volatile Map<KeyId, byte[]> decryptKeys = null;
    /**
     * Most recent raw JWK bytes passed to setLicense, stored unparsed.
     */
    public static final AtomicReference<byte[]> pendingLicense = new AtomicReference<>();
    /**
     * Null when built with the no-argument constructor, which makes decrypt read decryptKeys
     * instead.
     */
    public final HashMap keys;

    public ClearKeyDecryptor() { keys = null; }

    /**
     * Parsing happens here, so a malformed JWK set throws IllegalArgumentException from the
     * constructor.
     */
    public ClearKeyDecryptor(byte[] jwkKeySet) {
        this.keys = parseJwkKeys(jwkKeySet);
    }

    /**
     * Synchronized together with addLicenseKeys, so a merge cannot interleave with this reset.
     * Once decryptKeys is null, later addLicenseKeys calls are ignored until a new map is
     * assigned.
     */
    public static synchronized void setLicense(byte[] jwkKeySet) {
        pendingLicense.set(jwkKeySet);
        decryptKeys = null;
    }

    public static synchronized void addLicenseKeys(byte[] jwkKeySet) {
        Map<KeyId, byte[]> existing = decryptKeys;
        // With no base map there is nothing to merge into, and no new map is created.
        if (existing == null) return;
        try {
            // Copy-on-write: the merged map is built aside and published in one assignment, so a
            // concurrent decrypt never sees a half-merged map. A KID already present is
            // overwritten by the new key.
            HashMap<KeyId, byte[]> merged = new HashMap<>(existing);
            merged.putAll(parseJwkKeys(jwkKeySet));
            decryptKeys = merged;
        } catch (IllegalArgumentException ex) {
            // On a parse failure the warning is logged and the existing keys stay in place.
            CodeValidator.logWarning(ex, "ClearKeyCbcsDecryptor", "license answer is not a ClearKey JWK set");
        }
    }

    /**
     * Expects {"keys":[{"k":...,"kid":...},...]}. A missing array or field raises JSONException,
     * which is rethrown as IllegalArgumentException. An empty array yields an empty map, and for
     * duplicate KIDs the last entry wins.
     */
    public static HashMap parseJwkKeys(byte[] jwkKeySet) {
        HashMap<KeyId, byte[]> keys = new HashMap<>();
        try {
            JSONObject root = new JSONObject(new String(jwkKeySet, StandardCharsets.UTF_8));
            JSONArray keysArray = root.getJSONArray("keys");
            for (int i = 0; i < keysArray.length(); i++) {
                JSONObject jwk = keysArray.getJSONObject(i);
                byte[] k = Base64.decode(base64UrlToBase64(jwk.getString("k")), Base64.NO_WRAP);
                byte[] kid = Base64.decode(base64UrlToBase64(jwk.getString("kid")), Base64.NO_WRAP);
                keys.put(new KeyId(kid), k);
            }
            return keys;
        } catch (JSONException error) {
            throw new IllegalArgumentException("Failed to parse ClearKey JWK response", error);
        }
    }

    // ClearKey JWK base64url -> standard base64
    public static String base64UrlToBase64(String base64Url) {
        // Example: "ab-_cd" becomes "ab+/cd", its length 6 gives padding (4-2)%4=2, and the result
        // is "ab+/cd==". A length of 7 adds one '='. A length that is a multiple of 4 adds none. A
        // remainder of 1 gives padding 3, which is not appended.
        String base64 = base64Url.replace('-', '+').replace('_', '/');
        int padding = (4 - base64.length() % 4) % 4;
        if (padding > 0 && padding <= 2) {
            base64 = base64 + "==".substring(0, padding);
        }
        return base64;
    }

    /**
     * Decrypts blockBytes bytes at offset in place and returns the last 16 ciphertext bytes, which
     * serve as the CBC IV for the next run in the same chain. With NoPadding, blockBytes must be a
     * positive multiple of 16.
     */
    public static byte[] decryptBlock(ByteBuffer sample, int offset, int blockBytes, Cipher cipher, SecretKeySpec keySpec, byte[] iv) throws GeneralSecurityException {
        // The duplicate shares the content but has its own position and limit, so the caller's
        // buffer state is untouched. Raising the limit to capacity lets offsets past the caller's
        // limit be read.
        ByteBuffer view = sample.duplicate();
        ((Buffer) view).limit(view.capacity());
        ((Buffer) view).position(offset);
        byte[] data = new byte[blockBytes];
        view.get(data);
        // Mode 2 is Cipher.DECRYPT_MODE. Initialising again for every run restarts CBC from the IV
        // passed in.
        cipher.init(2, keySpec, new IvParameterSpec(iv));
        byte[] clear = cipher.doFinal(data);
        ((Buffer) view).position(offset);
        view.put(clear);
        // last ciphertext block chains into the next IV
        return Arrays.copyOfRange(data, blockBytes - 16, blockBytes);
    }

    public static String toHex(byte[] a) {
        if (a == null) return "null";
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) sb.append(String.format("", (int)(b & 255)));
        return sb.toString();
    }

    /**
     * offset tracks the absolute position in sample: each subsample contributes its clear bytes
     * first, then its encrypted bytes.
     */
    public final void decrypt(ByteBuffer sample, CryptoInfo cryptoInfo) throws DecryptionException {
        byte[] keyId = cryptoInfo.key;
        boolean patterned = true;
        byte[] key = null;
        if (keyId != null) {
            Map available = keys;
            if (available == null) {
                available = decryptKeys;
                if (available == null) {
                    available = Collections.EMPTY_MAP;
                }
            }
            // KeyId compares by content, so a fresh wrapper around the sample's KID matches the
            // stored key.
            byte[] found = (byte[]) available.get(new KeyId(keyId));
            if (found != null) {
                key = found;
            } else if (available.size() == 1) {
                key = (byte[]) available.values().iterator().next();
            }
        }
        // A null KID or an unresolved key ends in an exception whose message lists every known KID
        // for diagnosis.
        if (key == null) {
            StringBuilder message = new StringBuilder("ClearKey cbcs: no key found for KID ").append(toHex(cryptoInfo.key))
                    .append(" (have ");
            Map available = keys;
            if (available == null) {
                available = decryptKeys;
                if (available == null) {
                    available = Collections.EMPTY_MAP;
                }
            }
            StringBuilder counted = message.append(available.size()).append(" key(s): ");
            StringBuilder kids = new StringBuilder();
            Map known = keys;
            if (known == null) {
                known = decryptKeys;
                if (known == null) {
                    known = Collections.EMPTY_MAP;
                }
            }
            for (KeyId id : (Set<KeyId>) known.keySet()) {
                if (kids.length() > 0) {
                    kids.append(", ");
                }
                kids.append(toHex(id.kid));
            }
            String text = counted.append(kids.toString()).append(")").toString();
            throw new DecryptionException(text);
        }
        byte[] rawIv = cryptoInfo.iv;
        if (rawIv == null) {
            throw new DecryptionException("ClearKey cbcs: missing IV");
        }
        byte[] iv;
        // Shorter IVs are zero-padded on the right. An 8-byte IV fills bytes 0–7, and bytes 8–15
        // stay zero.
        if (rawIv.length < 16) {
            iv = new byte[16];
            System.arraycopy(rawIv, 0, iv, 0, rawIv.length);
        } else {
            iv = rawIv;
        }
        int cryptBlocks = cryptoInfo.encryptedBlocks;
        int skipBlocks = cryptoInfo.clearBlocks;
        try {
            // A 0:0 pattern means every whole block of an encrypted range is decrypted as one
            // chain.
            if (cryptBlocks <= 0 && skipBlocks <= 0) {
                patterned = false;
            }
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // NoPadding fits because only whole 16-byte blocks are ever passed in.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int offset = 0;
            for (int i = 0; i < cryptoInfo.numSubSamples; i++) {
                int[] clearSizes = cryptoInfo.numBytesOfClearData;
                // A null size array counts that part of every subsample as zero bytes.
                int clearBytes = clearSizes != null ? clearSizes[i] : 0;
                int[] encryptedSizes = cryptoInfo.numBytesOfEncryptedData;
                int encryptedBytes;
                if (encryptedSizes != null) {
                    encryptedBytes = encryptedSizes[i];
                } else {
                    encryptedBytes = 0;
                }
                offset += clearBytes;
                if (encryptedBytes > 0) {
                    // Bytes past the last whole block stay as they are. For example, 100 encrypted
                    // bytes give 6 blocks (96 bytes), and the last 4 bytes are untouched.
                    int blocks = encryptedBytes / 16;
                    if (blocks != 0) {
                        if (!patterned) {
                            decryptBlock(sample, offset, blocks * 16, cipher, keySpec, iv);
                        } else {
                            // cbcs pattern: cryptBlocks encrypted out of every cryptBlocks + skipBlocks
                            int period = cryptBlocks + skipBlocks;
                            // Every subsample restarts from the sample IV. Within a subsample, the
                            // IV carries across encrypted runs and skips the clear blocks.
                            // Example: crypt 1, skip 9, 25 blocks gives runs at blocks 0, 10 and
                            // 20, and block 0's ciphertext is the IV for block 10.
                            byte[] chainIv = iv;
                            for (int block = 0; block < blocks; block += period) {
                                // The last run may be short. With crypt 3, skip 7 and 22 blocks,
                                // the run at block 20 has min(3, 2) = 2 blocks. With crypt 0 and
                                // skip greater than 0, count is always 0 and nothing is decrypted.
                                int count = Math.min(cryptBlocks, blocks - block);
                                if (count > 0) {
                                    chainIv = decryptBlock(sample, block * 16 + offset, count * 16, cipher, keySpec, chainIv);
                                }
                            }
                        }
                    }
                    // Advances past the whole encrypted length, including the partial tail block
                    // that was left as is.
                    offset += encryptedBytes;
                }
            }
        } catch (GeneralSecurityException e) {
            // Security exceptions, for example from a key of the wrong length, surface as
            // DecryptionException carrying only the message.
            String text = "ClearKey cbcs decryption failed: " + e.getMessage();
            throw new DecryptionException(text);
        }
    }
}
