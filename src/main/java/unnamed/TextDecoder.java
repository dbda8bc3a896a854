package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.List;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class TextDecoder {
    public static final TextDecoder INSTANCE = new TextDecoder();

    /**
     * Tries, in order: a leading mark or zero-byte pattern, strict decoding with StandardCharsets.UTF_8, the given
     * charset name, the charset for language, and finally a scored guess. Bytes shorter than the
     * pattern checks go straight to strict decoding.
     */
    public static String decodeBytes(String language, String charsetName, String fallbackLanguage, byte[] bArr) {
        String str = null;
        // byte order marks and UTF-16 patterns
        if (bArr.length >= 3 && bArr[0] == (byte) -17 && bArr[1] == (byte) -69 && bArr[2] == (byte) -65) {
            // The mark bytes are skipped by offset, so they never appear in the returned text.
            return new String(bArr, 3, bArr.length - 3, StandardCharsets.UTF_8);
        } else if (bArr.length >= 2 && bArr[0] == (byte) -1 && bArr[1] == (byte) -2) {
            return new String(bArr, 2, bArr.length - 2, StandardCharsets.UTF_16LE);
        } else if (bArr.length >= 2 && bArr[0] == (byte) -2 && bArr[1] == (byte) -1) {
            return new String(bArr, 2, bArr.length - 2, StandardCharsets.UTF_16BE);
        } else if (bArr.length >= 4 && bArr[0] != (byte) 0 && bArr[1] == (byte) 0 && bArr[3] == (byte) 0) {
            return new String(bArr, StandardCharsets.UTF_16LE);
        } else if (bArr.length >= 4 && bArr[0] == (byte) 0 && bArr[2] == (byte) 0 && bArr[1] != (byte) 0) {
            return new String(bArr, StandardCharsets.UTF_16BE);
        }
        try {
            // With REPORT, malformed or unmappable input throws instead of being replaced, so str
            // stays null when the bytes are not valid StandardCharsets.UTF_8.
            str = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bArr)).toString();
        } catch (CharacterCodingException ignore) {
        }
        if (str != null) {
            return str;
        }
        if (charsetName != null) {
            Charset charset = INSTANCE.charsetForName(charsetName);
            if (charset != null) {
                // A name that resolves to StandardCharsets.UTF_8 is skipped because strict decoding has already
                // rejected it. An unknown name falls through as well.
                Charset defaultCharset = charset.equals(StandardCharsets.UTF_8) ? null : charset;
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

        List<Charset> charsetCandidates = CollectionsKt.distinct(ArraysKt.filterNotNull(new Charset[]{
                charsetForLanguage(fallbackLanguage),
                charsetForName("windows-1251"),
                charsetForName("windows-1252")
        }));
        int bestScore = Integer.MIN_VALUE;
        String bestText = null;

        // score each candidate decoding word by word and keep the best one
        for (Charset charset : charsetCandidates) {
            String decoded = new String(bArr, charset);
            Ref.IntRef score = new Ref.IntRef();
            Ref.IntRef totalLetters = new Ref.IntRef();
            Ref.IntRef ascii = new Ref.IntRef();
            Ref.IntRef latin = new Ref.IntRef();
            Ref.IntRef cyrillic = new Ref.IntRef();
            Ref.IntRef others = new Ref.IntRef();

            int length = decoded.length();
            for (int i = 0; i < length; i++) {
                char c = decoded.charAt(i);
                if (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')) {
                    totalLetters.element++;
                    ascii.element++;
                } else if (Character.isLetter(c)) {
                    totalLetters.element++;
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                    if (Intrinsics.areEqual(block, Character.UnicodeBlock.LATIN_1_SUPPLEMENT)
                            || Intrinsics.areEqual(block, Character.UnicodeBlock.LATIN_EXTENDED_A)
                            || Intrinsics.areEqual(block, Character.UnicodeBlock.LATIN_EXTENDED_B)) {
                        latin.element++;
                    } else if (Intrinsics.areEqual(block, Character.UnicodeBlock.CYRILLIC)) {
                        cyrillic.element++;
                    } else {
                        others.element++;
                    }
                } else {
                    updateScores(totalLetters, ascii, latin, cyrillic, others, score);
                    // Each character in U+0080 to U+009F, and each U+FFFD, costs 3 points, since
                    // these suggest the wrong charset.
                    if (('\u0080' <= c && c < '\u00a0') || c == '\ufffd') {
                        score.element -= 3;
                    }
                }
            }
            // Scores the last word, which has no trailing non-letter to close it.
            updateScores(totalLetters, ascii, latin, cyrillic, others, score);

            // The strict comparison keeps the earlier candidate on a tie.
            if (score.element > bestScore) {
                bestScore = score.element;
                bestText = decoded;
            }
        }
        // Reached only when the candidate list is empty.
        return bestText != null ? bestText : new String(bArr, StandardCharsets.ISO_8859_1);
    }

    /**
     * Pure-ASCII words leave the score unchanged. "café" has one category and ASCII letters, so it
     * scores +1. A word mixing Cyrillic and Latin-1 letters scores -1. Two or more Latin-1 letters
     * with no ASCII letter also score -1, while a single such letter scores +1. All counters are
     * reset for the next word.
     */
    public static final void updateScores(Ref.IntRef set, Ref.IntRef asciicount, Ref.IntRef latincount, Ref.IntRef cyrillicCount, Ref.IntRef othersCount, Ref.IntRef score) {
        if (set.element > asciicount.element) { // the word has letters outside ASCII
            int categoriesCount = (latincount.element + asciicount.element > 0 ? 1 : 0) + (cyrillicCount.element > 0 ? 1 : 0) + (othersCount.element > 0 ? 1 : 0);
            // a word whose letters come from more than one script group is likely mojibake
            boolean correctForThisText = categoriesCount == 1 && (latincount.element == 0 || asciicount.element > 0 || set.element == 1);

            score.element += correctForThisText ? 1 : -1;
        }
        set.element = 0;
        asciicount.element = 0;
        latincount.element = 0;
        cyrillicCount.element = 0;
        othersCount.element = 0;
    }

    /**
     * Returns null instead of throwing when Charset.forName fails for any reason.
     */
    public static Charset charsetForName(String str) {
        Object result;
        try {
            result = Charset.forName(StringsKt.trim(StringsKt.trim((CharSequence) str).toString(), '"'));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (Charset) (result instanceof Result.Failure ? null : result);
    }


    /**
     * Null or unlisted languages map to windows-1252. If the chosen label is unsupported, StandardCharsets.ISO_8859_1 is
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
        return (charset != null) ? charset : StandardCharsets.ISO_8859_1;
    }
}
