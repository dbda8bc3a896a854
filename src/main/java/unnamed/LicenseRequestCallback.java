/*
 * Wraps an HTTP DRM callback so key requests can be rewritten before they are sent and their
 * responses changed after they return. Provisioning passes straight through to the wrapped
 * callback. For key requests, the body template and response key of the held LicenseRequest choose
 * the path. With neither, the request goes out unchanged. A template has the original request data
 * encoded and spliced into it, and the whole body may then be base64-encoded; a response key has
 * the response decrypted, keeping the raw response if that fails. ClearKey responses are passed to
 * ClearKeyDecryptor on both successful paths.
 */
package unnamed;

import kotlin.text.Regex;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.UUID;

public final class LicenseRequestCallback implements MediaDrmCallback {
    /**
     * Performs the actual HTTP exchange for both provisioning and key requests; this class only
     * changes the bytes going in and out.
     */
    public final HttpMediaDrmCallback httpCallback;
    /**
     * Supplies the body template and the response key; either may be null, and when both are null
     * key requests are forwarded untouched.
     */
    public final LicenseRequest licenseRequest;

    public LicenseRequestCallback(HttpMediaDrmCallback delegate, LicenseRequest request) {
        this.httpCallback = delegate;
        this.licenseRequest = request;
    }

    /**
     * Provisioning is never rewritten; the result is exactly what the wrapped callback returns.
     */
    @Override
    public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        Logger5 logger = Clock.logger;
        return this.httpCallback.executeProvisionRequest(uuid, request);
    }

    /**
     * Any throwable, including a MediaDrmCallbackException from the wrapped callback, is rethrown
     * through sneakyThrow without wrapping, so callers see the original exception type.
     */
    @Override
    public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        try {
            Logger5 logger = Clock.logger;
            LicenseRequest licenseRequest = this.licenseRequest;
            String str = licenseRequest.responseKey;
            String str2 = licenseRequest.body;
            HttpMediaDrmCallback dVar = this.httpCallback;
            // Fast path: with no template and no response key, the request data is sent as it is
            // and the response is returned raw.
            if (str2 == null && str == null) {
                byte[] bytes4 = dVar.executeKeyRequest(uuid, request);
                if (Comparisons.equal(uuid, C.CLEARKEY_UUID)) {
                    ClearKeyDecryptor.addLicenseKeys(bytes4);
                }
                return bytes4;
            }
            // originalData is reassigned by each encoding step, so at every point it holds the
            // bytes that will be sent.
            byte[] originalData = request.getData();
            if (str2 != null) {
                Regex keyFormat = LicenseRequest.responseKeyPattern;
                // a leading marker character selects how the whole body is encoded
                Character chC1;
                if (TextCodec.hasEncodingPrefix(str2)) {
                    chC1 = str2.charAt(0);
                } else {
                    chC1 = null;
                }
                if (chC1 != null) {
                    str2 = str2.substring(1);
                }
                // A negative index means the template has no placeholder; the request is then sent
                // with its original data even though a template was given.
                int iD0 = StringUtils.indexOf(str2, "", 0, false, 6);
                if (iD0 >= 0) {
                    // the character before the placeholder selects how the request data is inserted
                    char strDrop;
                    // At index 0 there is no preceding character, so a space stands in; it matches
                    // none of the encoding branches and the raw request bytes are inserted.
                    if (iD0 > 0) {
                        strDrop = str2.charAt(iD0 - 1);
                    } else {
                        strDrop = ' ';
                    }
                    // When containsChar accepts the preceding character, prefixEnd stops one short
                    // so that selector character is left out of the prefix; otherwise the prefix
                    // runs right up to the placeholder.
                    int prefixEnd = StringUtils.containsChar("", strDrop) ? iD0 - 1 : iD0;
                    // 'B' inserts URL-safe base64 of the request data, 'D' inserts the decimal
                    // byte values joined by commas, and 'b' inserts standard base64; any other
                    // preceding character inserts the raw bytes.
                    if (strDrop == 'B') {
                        int length = originalData.length;
                        // With the length equal to the array length these checks pass, and
                        // copyOfRange copies the whole array before encoding.
                        RangeChecks.checkRange(originalData.length, 0L, length);
                        ArrayChecks.checkToIndex(length, originalData.length);
                        originalData = TextCodec.toUrlSafe(Base64Codec.encode(Arrays.copyOfRange(originalData, 0, length), Base64Codec.STANDARD_ALPHABET)).getBytes(CharsetHolder.UTF8);
                    } else if (strDrop == 'D') {
                        StringBuilder builder = new StringBuilder();
                        builder.append("");
                        int length = originalData.length;
                        int count = 0;
                        for (int i = 0; i < length; i++) {
                            byte b = originalData[i];
                            // count starts at 0, so a comma goes before every value except the
                            // first.
                            if (++count > 1) {
                                builder.append(",");
                            }
                            // b & 0xff turns the signed byte into 0..255; for example the bytes
                            // {1, -1} become the text 1,255.
                            builder.append(String.valueOf(b & 0xff));
                        }
                        builder.append("");
                        originalData = builder.toString().getBytes(CharsetHolder.UTF8);
                    } else if (strDrop == 'b') {
                        int length = originalData.length;
                        RangeChecks.checkRange(originalData.length, 0L, length);
                        ArrayChecks.checkToIndex(length, originalData.length);
                        originalData = Base64Codec.encode(Arrays.copyOfRange(originalData, 0, length), Base64Codec.STANDARD_ALPHABET).getBytes(CharsetHolder.UTF8);
                    }
                    // The prefix is the template text before the placeholder (minus the selector
                    // character when it was dropped); any placeholderPattern matches in it are
                    // removed before it is turned into UTF-8 bytes.
                    String strSubstring = str2.substring(0, prefixEnd);
                    Regex safePattern = LicenseRequest.placeholderPattern;
                    String prefix = safePattern.containsMatchIn(strSubstring) ? safePattern.replace(strSubstring, "") : strSubstring;
                    Charset utf8 = CharsetHolder.UTF8;
                    byte[] bytes = prefix.getBytes(utf8);
                    int prefixLength = bytes.length;
                    int dataLength = originalData.length;
                    // Arrays.copyOf pads the prefix with zeros up to prefix plus data length, and
                    // arraycopy fills the tail; a 3-byte prefix and 4-byte data give a 7-byte
                    // array with the data at 3..6.
                    byte[] bytesCopyOf = Arrays.copyOf(bytes, prefixLength + dataLength);
                    System.arraycopy(originalData, 0, bytesCopyOf, prefixLength, dataLength);
                    // Moves past the placeholder, taken here as five characters, so the suffix
                    // starts right after it; the suffix is then cleaned of placeholderPattern
                    // matches and appended the same way as the data.
                    iD0 += 5;
                    String strSubstring2 = str2.substring(iD0);
                    byte[] bytes2 = (safePattern.containsMatchIn(strSubstring2) ? safePattern.replace(strSubstring2, "") : strSubstring2).getBytes(utf8);
                    int combinedLength = bytesCopyOf.length;
                    int suffixLength = bytes2.length;
                    originalData = Arrays.copyOf(bytesCopyOf, combinedLength + suffixLength);
                    System.arraycopy(bytes2, 0, originalData, combinedLength, suffixLength);
                    // The marker removed at the start now encodes the whole assembled body: 'b'
                    // gives standard base64 and 'B' URL-safe base64; with no marker the body is
                    // sent as assembled.
                    if (chC1 != null && chC1.charValue() == 'b') {
                        int length = originalData.length;
                        RangeChecks.checkRange(originalData.length, 0L, length);
                        ArrayChecks.checkToIndex(length, originalData.length);
                        originalData = Base64Codec.encode(Arrays.copyOfRange(originalData, 0, length), Base64Codec.STANDARD_ALPHABET).getBytes(utf8);
                    } else if (chC1 != null && chC1.charValue() == 'B') {
                        int length = originalData.length;
                        RangeChecks.checkRange(originalData.length, 0L, length);
                        ArrayChecks.checkToIndex(length, originalData.length);
                        originalData = TextCodec.toUrlSafe(Base64Codec.encode(Arrays.copyOfRange(originalData, 0, length), Base64Codec.STANDARD_ALPHABET)).getBytes(utf8);
                    }
                }
            }
            String licenseServerUrl = request.getLicenseServerUrl();
            int requestType = request.getRequestType();
            // A fresh KeyRequest keeps the original server URL and request type and carries only
            // the rewritten data.
            byte[] bytes3 = dVar.executeKeyRequest(uuid, new ExoMediaDrm.KeyRequest(originalData, licenseServerUrl, requestType));
            if (str != null) {
                byte[] decrypted;
                // An exception from decrypt is logged and ignored, and a null result is treated
                // the same way: the raw server response is kept.
                try {
                    decrypted = LicenseRequest.decrypt(str, bytes3);
                } catch (Exception unused) {
                    logger = Clock.logger;
                    decrypted = null;
                }
                if (decrypted != null) {
                    bytes3 = decrypted;
                }
            }
            logger = Clock.logger;
            // ClearKey keys are registered after any decryption, so ClearKeyDecryptor receives the
            // final response bytes.
            if (Comparisons.equal(uuid, C.CLEARKEY_UUID)) {
                ClearKeyDecryptor.addLicenseKeys(bytes3);
            }
            return bytes3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws any throwable unwrapped; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
