/*
 * Turns a channel name into a display label and derives darkened colour palettes. makeLabel splits
 * the name into words, drops quality tags, and sets aside one numeric word as a number. It prefers
 * words outside languageWords, then builds one or two lines with joinWords and truncateAtVowel, a
 * short text and a colour. Results stay in a 300-entry LruCache keyed by the exact input string.
 * paletteFor keeps one derived palette per base palette in colorCache.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import android.graphics.Color;
import unnamed.MapCapacity;
import unnamed.Pair3;
import unnamed.StringConcatKt;
import unnamed.StringUtils;
import unnamed.Strings;

public final class ChannelLabels {

    /**
     * Lowercase tokens that makeLabel drops during splitting, compared after Locale.ROOT
     * lowercasing, so "HD" and "hd" both vanish.
     */
    public static final HashSet<String> qualityTags;
    /**
     * Generic words that are skipped when choosing the main words, but still used as a fallback
     * when a name has nothing else.
     */
    public static final HashSet<String> languageWords;
    /**
     * Keyed by the raw, unlowercased name, so "BBC One" and "bbc one" are separate entries; the
     * LruCache keeps the 300 most recently used labels.
     */
    public static final LruCache<String, CachedLabel> labelCache = new LruCache<>(300);
    /**
     * Maps a base palette from ColorPalette.paletteOf to its darkened version, so the HSV
     * conversion runs once per base palette.
     */
    public static final HashMap<ColorPalette, ColorPalette> colorCache = new HashMap<>();

    static {
        String[] tags = {"hd", "fhd", "uhd", "4k", "8k", "sd", "hevc", "h265", "h264", "orig", "hdr"};
        // The loop bound 11 matches the array length; a tag added to the array without changing
        // the bound would be skipped.
        HashSet<String> tagSet = new HashSet<>(MapCapacity.forSize(11));
        for (int i = 0; i < 11; i++) {
            tagSet.add(tags[i]);
        }
        qualityTags = tagSet;
        String[] words = {"tv", "\u0442\u0432", "\u043a\u0430\u043d\u0430\u043b", "channel", "the", "\u0442\u0435\u043b\u0435\u043a\u0430\u043d\u0430\u043b", "kanal"};
        HashSet<String> wordSet = new HashSet<>(MapCapacity.forSize(7));
        for (int i = 0; i < 7; i++) {
            wordSet.add(words[i]);
        }
        languageWords = wordSet;
    }

    /**
     * Cuts str to n characters, then keeps shortening while the last kept character is in the
     * vowel string, never going below 3. Example: truncateAtVowel(5, "Premiere") first gives
     * "Premi"; 'i' is a vowel, so the result is "Prem".
     */
    public static String truncateAtVowel(int n, String str) {
        if (str.length() <= n) {
            return str;
        }
        while (n > 3 && StringUtils.indexOfChar("aeiouy\u0430\u0435\u0451\u0438\u043e\u0443\u044b\u044d\u044e\u044f\u0456\u0457\u0454", Character.toLowerCase(str.charAt(n - 1)), 0, 6) >= 0) {
            n--;
        }
        return str.substring(0, n);
    }

    /**
     * Builds one display line starting at word i and returns it with the number of words used. A
     * word over 7 characters stands alone (cut by truncateAtVowel(6) if over 9). Otherwise
     * following words are added while the line stays within 7 characters. Example:
     * ["BBC","One","HD2"] gives ("BBC One", 2), since adding " HD2" would make 11.
     */
    public static Pair3 joinWords(int i, ArrayList<String> arr) {
        String str = arr.get(i);
        if (str.length() > 7) {
            if (str.length() > 9) {
                str = truncateAtVowel(6, str);
            }
            return new Pair3(str, 1);
        }
        int i2 = 1;
        while (true) {
            int i3 = i + i2;
            if (i3 >= arr.size() || str.length() + 1 + arr.get(i3).length() > 7) {
                break;
            }
            str = str + " " + arr.get(i3);
            i2++;
        }
        return new Pair3(str, Integer.valueOf(i2));
    }

    /**
     * Returns the cached label for str, or builds and caches one.
     */
    public static ChannelLabels.CachedLabel makeLabel(String str) {
        LruCache<String, ChannelLabels.CachedLabel> lruCache = labelCache;
        ChannelLabels.CachedLabel cached = lruCache.get(str);
        if (cached == null) {
            ArrayList arr = new ArrayList(4);
            int i2 = -1;
            // split into words; a '+' directly followed by a digit starts a word
            for (int i = 0, length = str.length(); i <= length; i++) {
                // The extra pass at i == length uses a space so the last word is flushed like any
                // other.
                char c = ' ';
                if (i < str.length()) {
                    c = str.charAt(i);
                }
                // A character ends the current word unless it is a letter or digit. A '+' is the
                // exception only when no word is open and a digit follows, so "+1" becomes a word
                // while "a+1" splits into "a" and "1".
                if (!Character.isLetterOrDigit(c) && (c != '+' || i2 >= 0 || i + 1 >= str.length() || !Character.isDigit(str.charAt(i + 1)))) {
                    if (i2 >= 0) {
                        String substring = str.substring(i2, i);
                        Locale locale = Locale.ROOT;
                        String strLowerCase = substring.toLowerCase(locale);
                        if (!qualityTags.contains(strLowerCase)) {
                            arr.add(substring);
                        }
                        i2 = -1;
                    }
                } else if (i2 < 0) {
                    i2 = i;
                }
            }
            // arrayList collects words outside languageWords, and arrayList2 collects every word
            // except the chosen number.
            ArrayList arrayList = new ArrayList(arr.size());
            ArrayList arrayList2 = new ArrayList(arr.size());
            Iterator it = arr.iterator();
            int i4 = 0;
            String digits = null;
            while (it.hasNext()) {
                int i5 = i4 + 1;
                String str2 = (String) it.next();
                // the first all-digit or "+N" word after the first one is kept apart as the number
                if (i4 > 0 && digits == null) {
                    boolean isNumber;
                    // Only the second or later word can become the number, so a name like "1
                    // Kanal" keeps "1" as its first word. Later numeric words after the first
                    // number are treated as ordinary words.
                    if (str2.charAt(0) != '+') {
                        isNumber = true;
                        int length2 = str2.length();
                        for (int i6 = 0; i6 < length2; i6++) {
                            if (!Character.isDigit(str2.charAt(i6))) {
                                isNumber = false;
                                break;
                            }
                        }
                    } else {
                        // A lone "+" cannot occur here, but a length check still requires at least
                        // one character after the sign.
                        isNumber = str2.length() > 1;
                    }
                    if (isNumber) {
                        digits = str2;
                        i4 = i5;
                        continue;
                    }
                }
                arrayList2.add(str2);
                String strLowerCase2 = str2.toLowerCase(Locale.ROOT);
                if (!languageWords.contains(strLowerCase2)) {
                    arrayList.add(str2);
                }
                i4 = i5;
            }
            // If every word was a language word, fall back to all of them, so "TV 3" still labels
            // as "TV".
            if (arrayList.isEmpty()) {
                arrayList = arrayList2;
            }
            // Still empty only when splitting produced no words at all, for example a name made
            // only of quality tags or punctuation.
            if (arrayList.isEmpty()) {
                if (digits == null) {
                    digits = Strings.takeFirst(7, StringUtils.trim(str).toString());
                }
                cached = new CachedLabel(new String[]{digits}, Strings.takeFirst(4, digits), ColorPalette.colorOf(str.toLowerCase(Locale.ROOT)));
            } else {
                String str3 = "";
                // Only a number of one or two characters is appended to the short text; longer
                // numbers appear only in the lines.
                String str4 = digits != null ? digits.length() <= 2 ? digits : "" : "";
                String str5;
                if (arrayList.size() == 1) {
                    // For one word, the short text is word plus number when they fit in 4
                    // characters, else the upper-cased first letter plus the number, else the
                    // word's first two characters. Example: "Eurosport 2" gives "E2", and "Sky 1"
                    // gives "Sky1".
                    str5 = ((String) arrayList.get(0)).length() + str4.length() <= 4 ? ((String) arrayList.get(0)) + str4 : str4.length() > 0 ? ((String) arrayList.get(0)).substring(0, 1).toUpperCase(Locale.ROOT) + str4 : ((String) arrayList.get(0)).substring(0, 2);
                } else {
                    // initials of the words, leaving room for the short number suffix
                    StringBuilder initials = new StringBuilder(4);
                    for (Object word : arrayList) {
                        // The loop stops once initials plus suffix reach 4, so "Discovery Science
                        // Channel" gives "DSC" and "Discovery Science 24" gives "DS24".
                        if (initials.length() + str4.length() >= 4) {
                            break;
                        }
                        initials.append(Character.toUpperCase(((String) word).charAt(0)));
                    }
                    str5 = initials.append(str4).toString();
                }
                // The colour depends only on the first kept word, so "Eurosport 1" and "Eurosport
                // 2" share a colour.
                int color = ColorPalette.colorOf(((String) arrayList.get(0)).toLowerCase(Locale.ROOT));
                Pair3 pairJoinWords = joinWords(0, arrayList);
                int iIntValue = ((Number) pairJoinWords.second).intValue();
                String str6 = (String) pairJoinWords.first;
                // Only one second line is built; words left after the second joinWords call do not
                // appear in names.
                if (iIntValue < arrayList.size()) {
                    str3 = (String) joinWords(iIntValue, arrayList).first;
                }
                if (digits != null) {
                    // A short line absorbs the number: "Sky 1" gives the single line "Sky 1"
                    // (3+1+1 = 5). "Eurosport 2" is too long and gives ["Eurosport", "2"].
                    if (str3.length() == 0 && str6.length() + 1 + digits.length() <= 5) {
                        cached = new CachedLabel(new String[]{StringConcatKt.join(str6, " ", digits)}, str5, color);
                    } else {
                        if (str3.length() != 0) {
                            // If the second line plus number would exceed 9 characters, the second
                            // line is cut to about 5 at a vowel boundary first.
                            if (str3.length() + 1 + digits.length() > 9) {
                                str3 = truncateAtVowel(5, str3);
                            }
                            digits = StringConcatKt.join(str3, " ", digits);
                        }
                        // With no second line, the number alone becomes the second line.
                        cached = new CachedLabel(new String[]{str6, digits}, str5, color);
                    }
                } else if (str3.length() == 0) {
                    cached = new CachedLabel(new String[]{str6}, str5, color);
                } else {
                    cached = new CachedLabel(new String[]{str6, str3}, str5, color);
                }
            }
            lruCache.put(str, cached);
        }
        return cached;
    }


    /**
     * Looks up the base palette for i and returns its darkened copy, creating and caching it on
     * first use.
     */
    public static ColorPalette paletteFor(int i) {
        ColorPalette palettePaletteOf = ColorPalette.paletteOf(i);
        HashMap<ColorPalette, ColorPalette> map = colorCache;
        ColorPalette palette = map.get(palettePaletteOf);
        if (palette == null) {
            int count = palettePaletteOf.dark;
            float[] fArr = new float[3];
            Color.colorToHSV(count, fArr);
            // Only hue is kept from the base colours. Saturation and value are fixed, so every
            // derived palette has the same darkness whatever its hue.
            fArr[1] = 0.36f;
            fArr[2] = 0.27f;
            int iHsvToColor = Color.HSVToColor(fArr);
            int count2 = palettePaletteOf.light;
            float[] fArr2 = new float[3];
            Color.colorToHSV(count2, fArr2);
            fArr2[1] = 0.38f;
            fArr2[2] = 0.17f;
            // The accent colour is carried over unchanged.
            palette = new ColorPalette(iHsvToColor, Color.HSVToColor(fArr2), palettePaletteOf.accent);
            map.put(palettePaletteOf, palette);
        }
        return palette;
    }

    /**
     * Result of makeLabel: names are the one or two display lines, text is the short form, and
     * color is the ColorPalette colour.
     */
    public static final class CachedLabel {
        public final String[] names;
        public final String text;
        public final int color;
        /** The card style of the label (CardImageCache picks the mark card's colours by it); nothing in this copy sets it. */
        public int style;

        public CachedLabel(String[] strArr, String str, int i) {
            this.names = strArr;
            this.text = str;
            this.color = i;
        }
    }

}
