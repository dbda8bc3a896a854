package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;

public final class TextDecoder {
    public static final TextDecoder INSTANCE = new TextDecoder();

    /**
     * Tries, in order: a leading mark or zero-byte pattern, strict decoding with r10.b, the given
     * charset name, the charset for language, and finally a scored guess. Bytes shorter than the
     * pattern checks go straight to strict decoding.
     */
    public static String decodeBytes(String language, String charsetName, String fallbackLanguage, byte[] bArr) {
        String str = null;
        // byte order marks and UTF-16 patterns
        if (bArr.length >= 3 && bArr[0] == (byte) -17 && bArr[1] == (byte) -69 && bArr[2] == (byte) -65) {
            // The mark bytes are skipped by offset, so they never appear in the returned text.
            return new String(bArr, 3, bArr.length - 3, r10.b);
        } else if (bArr.length >= 2 && bArr[0] == (byte) -1 && bArr[1] == (byte) -2) {
            return new String(bArr, 2, bArr.length - 2, r10.d);
        } else if (bArr.length >= 2 && bArr[0] == (byte) -2 && bArr[1] == (byte) -1) {
            return new String(bArr, 2, bArr.length - 2, r10.c);
        } else if (bArr.length >= 4 && bArr[0] != (byte) 0 && bArr[1] == (byte) 0 && bArr[3] == (byte) 0) {
            return new String(bArr, r10.d);
        } else if (bArr.length >= 4 && bArr[0] == (byte) 0 && bArr[2] == (byte) 0 && bArr[1] != (byte) 0) {
            return new String(bArr, r10.c);
        }
        try {
            // With REPORT, malformed or unmappable input throws instead of being replaced, so str
            // stays null when the bytes are not valid r10.b.
            str = r10.b.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bArr)).toString();
        } catch (CharacterCodingException ignore) {
        }
        if (str != null) {
            return str;
        }
        if (charsetName != null) {
            Charset charset = INSTANCE.charsetForName(charsetName);
            if (charset != null) {
                // A name that resolves to r10.b is skipped because strict decoding has already
                // rejected it. An unknown name falls through as well.
                Charset defaultCharset = charset.equals(r10.b) ? null : charset;
                if (defaultCharset != null) {
                    return new String(bArr, defaultCharset);
                }
            }
        }
        // A non-null language always returns here, without any scoring.
        if (language != null) {
            String lang = language;
            Charset charset = charsetForLanguage(lang);
            return new String(bArr, charset);
        }

        List<Charset> charsetCandidates = h40.z0(mh.p0(new Charset[]{
                charsetForLanguage(fallbackLanguage),
                charsetForName("windows-1251"),
                charsetForName("windows-1252")
        }));
        int bestScore = Integer.MIN_VALUE;
        String bestText = null;

        // score each candidate decoding word by word and keep the best one
        for (Charset charset : charsetCandidates) {
            String decoded = new String(bArr, charset);
            qj3 score = new qj3();
            qj3 totalLetters = new qj3();
            qj3 ascii = new qj3();
            qj3 latin = new qj3();
            qj3 cyrillic = new qj3();
            qj3 others = new qj3();

            int length = decoded.length();
            for (int i = 0; i < length; i++) {
                char c = decoded.charAt(i);
                if (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')) {
                    totalLetters.b++;
                    ascii.b++;
                } else if (Character.isLetter(c)) {
                    totalLetters.b++;
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                    if (e32.a(block, Character.UnicodeBlock.LATIN_1_SUPPLEMENT)
                            || e32.a(block, Character.UnicodeBlock.LATIN_EXTENDED_A)
                            || e32.a(block, Character.UnicodeBlock.LATIN_EXTENDED_B)) {
                        latin.b++;
                    } else if (e32.a(block, Character.UnicodeBlock.CYRILLIC)) {
                        cyrillic.b++;
                    } else {
                        others.b++;
                    }
                } else {
                    updateScores(totalLetters, ascii, latin, cyrillic, others, score);
                    // Each character in U+0080 to U+009F, and each U+FFFD, costs 3 points, since
                    // these suggest the wrong charset.
                    if (('\u0080' <= c && c < '\u00a0') || c == '\ufffd') {
                        score.b -= 3;
                    }
                }
            }
            // Scores the last word, which has no trailing non-letter to close it.
            updateScores(totalLetters, ascii, latin, cyrillic, others, score);

            // The strict comparison keeps the earlier candidate on a tie.
            if (score.b > bestScore) {
                bestScore = score.b;
                bestText = decoded;
            }
        }
        // Reached only when the candidate list is empty.
        return bestText != null ? bestText : new String(bArr, r10.f);
    }

    /**
     * Pure-ASCII words leave the score unchanged. "café" has one category and ASCII letters, so it
     * scores +1. A word mixing Cyrillic and Latin-1 letters scores -1. Two or more Latin-1 letters
     * with no ASCII letter also score -1, while a single such letter scores +1. All counters are
     * reset for the next word.
     */
    public static final void updateScores(qj3 set, qj3 asciicount, qj3 latincount, qj3 cyrillicCount, qj3 othersCount, qj3 score) {
        if (set.b > asciicount.b) { // the word has letters outside ASCII
            int categoriesCount = (latincount.b + asciicount.b > 0 ? 1 : 0) + (cyrillicCount.b > 0 ? 1 : 0) + (othersCount.b > 0 ? 1 : 0);
            // a word whose letters come from more than one script group is likely mojibake
            boolean correctForThisText = categoriesCount == 1 && (latincount.b == 0 || asciicount.b > 0 || set.b == 1);

            score.b += correctForThisText ? 1 : -1;
        }
        set.b = 0;
        asciicount.b = 0;
        latincount.b = 0;
        cyrillicCount.b = 0;
        othersCount.b = 0;
    }

    /**
     * Returns null instead of throwing when Charset.forName fails for any reason.
     */
    public static Charset charsetForName(String str) {
        Object result;
        try {
            result = Charset.forName(e74.h1(e74.g1(str).toString(), '"'));
        } catch (Throwable th) {
            result = new em3$a(th);
        }
        return (Charset) (result instanceof em3$a ? null : result);
    }


    /**
     * Null or unlisted languages map to windows-1252. If the chosen label is unsupported, r10.f is
     * returned instead.
     */
    public static Charset charsetForLanguage(String language) {
        String label;
        String normalized = LanguageUtils2.normalizeLanguage(language);
        switch (normalized != null ? normalized : "") {
            case "zh": // Chinese
                label = "GBK";
                break;
            case "ar": // Arabic Windows-1256
            case "fa": // Persian/Farsi Windows-1256
            case "ur": // Urdu Windows-1256
                label = "windows-1256";
                break;
            case "he": // Hebrew Windows-1255
            case "yi": // Yiddish Windows-1255
                label = "windows-1255";
                break;
            case "bg": // Bulgarian Windows-1251
            case "sr": // Serbian
            case "mk": // Macedonian
            case "mn": // Mongolian
            case "kk": // Kazakh
            case "tg": // Tajik
            case "ky": // Kyrgyz
            case "be": // Belarusian
            case "ru": // Russian
            case "uk": // Ukrainian
                label = "windows-1251";
                break;
            case "el": // Greek Windows-1253
                label = "windows-1253";
                break;
            case "ja": // Japanese Shift-JIS
                label = "Shift_JIS";
                break;
            case "bs": // Bosnian Windows-1250
            case "cs": // Czech
            case "hr": // Croatian
            case "hu": // Hungarian
            case "pl": // Polish
            case "ro": // Romanian
            case "sk": // Slovak
            case "sl": // Slovenian
            case "sq": // Albanian
                label = "windows-1250";
                break;
            case "ko": // Korean
                label = "EUC-KR";
                break;
            case "th": // Thai Windows-874
                label = "x-windows-874";
                break;
            case "tr": // Turkish Windows-1254
            case "az": // Azerbaijani Windows-1254
                label = "windows-1254";
                break;
            case "vi": // Vietnamese Windows-1258
                label = "windows-1258";
                break;
            case "lt": // Lithuanian Windows-1257
            case "lv": // Latvian Windows-1257
            case "et": // Estonian Windows-1257
                label = "windows-1257";
                break;
            default:
                label = "windows-1252"; // Default to Windows-1252
        }
        Charset charset = charsetForName(label);
        return (charset != null) ? charset : r10.f;
    }
}
