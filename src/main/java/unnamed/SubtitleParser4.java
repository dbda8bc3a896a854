/*
 * Handles one line of an ASS/SSA subtitle script per call, keeping its progress in the shared
 * references it was built with, so that consecutive calls act as one parser. Section headers
 * update the current section. Format lines in the styles and events sections fix the column order
 * that later Style and Dialogue lines are read by, so those Format lines must come first. Style
 * lines record an alignment per style name. Each Dialogue line is turned into styled, positioned
 * text and passed to the listener unless an identical cue was already emitted.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class SubtitleParser4 implements Function1 {

    /**
     * Lowercased name of the last section header seen, including its brackets.
     */
    public final Ref.ObjectRef section;

    /**
     * Set once a [v4 styles] header is met; style alignments read after that go through
     * convertLegacyAlignment.
     */
    public final BooleanHolder v4Flag;

    /**
     * Column names from the styles Format line, as returned by splitLowerCsv; Style lines are
     * indexed by this list.
     */
    public final Ref.ObjectRef styleFormat;

    /**
     * Maps a style name to its StyleAligned. Style lines fill it and Dialogue lines look it up.
     */
    public final HashMap styles;

    /**
     * Column names from the events Format line; their count sets how many fields a Dialogue line
     * is split into.
     */
    public final Ref.ObjectRef eventFormat;

    /**
     * Keys of start, end and text already sent to the listener, kept across all lines.
     */
    public final HashSet emittedKeys;

    public final CueSink listener;

    /**
     * The AssSubtitleParser argument is not stored; only static helpers of that class are used.
     */
    public SubtitleParser4(Ref.ObjectRef section, BooleanHolder v4Flag, Ref.ObjectRef styleFormat, AssSubtitleParser assSubtitleParser, HashMap styles, Ref.ObjectRef eventFormat, HashSet emittedKeys, CueSink listener) {
        this.section = section;
        this.v4Flag = v4Flag;
        this.styleFormat = styleFormat;
        this.styles = styles;
        this.eventFormat = eventFormat;
        this.emittedKeys = emittedKeys;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object line) {
        String trimmed = StringUtils.trim(StringUtils.removePrefix((String) line, "")).toString();
        if (trimmed.length() == 0 || StringUtils.startsWith(trimmed, ';')) {
            return Unit.INSTANCE;
        } else if (StringUtils.startsWith(trimmed, '[') && StringUtils.endsWith(trimmed, ']')) {
            // Headers are lowercased so the section tests below match whatever casing the script
            // uses. A header line never carries data itself.
            String sectionName = trimmed.toLowerCase(Locale.ROOT);
            section.element = sectionName;
            if (sectionName.equals("[v4 styles]")) {
                v4Flag.value = true;
            }
            return Unit.INSTANCE;
        } else {
            // Only a colon after at least one character makes a key-value line. A missing colon
            // (-1) or a leading one (0) skips the line. For example, "Style: Default,..." gives
            // the key "Style".
            int colon = StringUtils.indexOf(trimmed, ':', 0, 6);
            if (colon <= 0) {
                return Unit.INSTANCE;
            }
            String key = Errors.slice(0, colon, trimmed);
            String value = StringUtils.trim(trimmed.substring(colon + 1)).toString();
            // Matching on the "styles]" suffix covers both the [v4 styles] and the [v4+ styles]
            // headers.
            if (StringAffixes.endsWith((String) section.element, "styles]", false) && StringAffixes.keyEquals(key, "Format")) {
                styleFormat.element = AssSubtitleParser.splitLowerCsv(value);
                return Unit.INSTANCE;
            } else if (StringAffixes.endsWith((String) section.element, "styles]", false) && StringAffixes.keyEquals(key, "Style")) {
                // When the Format line has no name column, the first field is taken as the name. A
                // style without a name or without a parsable alignment field is ignored.
                List fields = StringUtils.split(value, new char[]{','}, 0, 6);
                int nameIndex = ((List) styleFormat.element).indexOf("name");
                String nameValue = (String) CollectionUtils.getOrNull(nameIndex >= 0 ? nameIndex : 0, fields);
                if (nameValue == null) {
                    return Unit.INSTANCE;
                }
                String name = StringUtils.trim(nameValue).toString();
                String alignmentValue = (String) CollectionUtils.getOrNull(((List) styleFormat.element).indexOf("alignment"), fields);
                if (alignmentValue == null) {
                    return Unit.INSTANCE;
                }
                Integer result = NumberParser.parseIntOrNull(10, StringUtils.trim(alignmentValue).toString());
                if (result == null) {
                    return Unit.INSTANCE;
                }
                int intValue = result.intValue();
                // A later Style line with the same name replaces the earlier entry.
                styles.put(name, new AssSubtitleParser.StyleAligned(v4Flag.value ? AssSubtitleParser.convertLegacyAlignment(intValue) : intValue));
                return Unit.INSTANCE;
            } else if (ObjectUtils.equal(section.element, "[events]") && StringAffixes.keyEquals(key, "Format")) {
                eventFormat.element = AssSubtitleParser.splitLowerCsv(value);
                return Unit.INSTANCE;
            } else if (!ObjectUtils.equal(section.element, "[events]") || !StringAffixes.keyEquals(key, "Dialogue")) {
                return Unit.INSTANCE;
            } else {
                // The column count is passed to the split so that commas inside the last field
                // stay in it. A line that yields fewer fields than there are columns is dropped.
                List fields = StringUtils.split(value, new char[]{','}, ((List) eventFormat.element).size(), 2);
                if (fields.size() < ((List) eventFormat.element).size()) {
                    return Unit.INSTANCE;
                }
                // A cue needs both a start and an end that parseTimecode accepts; otherwise the
                // line produces nothing.
                String startValue = AssSubtitleParser.getFieldValue(eventFormat, fields, "start");
                if (startValue != null) {
                    Long start = AssSubtitleParser.parseTimecode(startValue);
                    if (start != null) {
                        long startMs = start.longValue();
                        String endValue = AssSubtitleParser.getFieldValue(eventFormat, fields, "end");
                        if (endValue != null) {
                            Long end = AssSubtitleParser.parseTimecode(endValue);
                            if (end == null) {
                                return Unit.INSTANCE;
                            }
                            long endMs = end.longValue();
                            int textIndex = ((List) eventFormat.element).indexOf("text");
                            // Without a text column, the last field is taken as the text.
                            String rawText = (String) fields.get(textIndex >= 0 ? textIndex : fields.size() - 1);
                            String styleName = AssSubtitleParser.getFieldValue(eventFormat, fields, "style");
                            // A leading '*' is removed from the style name before the lookup. An
                            // unknown or missing style falls back to alignment 2.
                            AssSubtitleParser.StyleAligned styleAligned = styleName == null ? null : (AssSubtitleParser.StyleAligned) styles.get(StringUtils.removePrefix(styleName, "*"));
                            int defaultAlignment = styleAligned != null ? styleAligned.alignment : 2;
                            int alignment = defaultAlignment;
                            // sb collects the visible text. arrayList gathers style ranges as
                            // (start, end, StyleSpan style) entries, 2 for italic and 1 for bold,
                            // measured in sb positions.
                            StringBuilder sb = new StringBuilder(rawText.length());
                            ArrayList arrayList = new ArrayList();
                            int italicStart = -1;
                            int pos = 0;
                            int boldStart = -1;
                            boolean italicOpen = false;
                            boolean boldOpen = false;
                            int drawing = 0;
                            while (pos < rawText.length()) {
                                char ch = rawText.charAt(pos);
                                // A '{' opens an override block only when a '}' follows it;
                                // otherwise it is copied as ordinary text. Tags are processed in
                                // order, so the last alignment tag in the line wins.
                                if (ch == '{' && StringUtils.indexOf(rawText, '}', pos, 4) > 0) {
                                    for (String part : (List<String>) StringUtils.split(rawText.substring(pos + 1, StringUtils.indexOf(rawText, '}', pos, 4)), new char[]{}, 0, 6)) {
                                        String tag = StringUtils.trim(part).toString();
                                        if (StringAffixes.startsWith(tag, "", false)) {
                                            // The number after the first two characters is kept as
                                            // a numpad alignment only when it lies in 1..9. For
                                            // example, 0 or 12 leaves the alignment unchanged.
                                            Integer result2 = NumberParser.parseIntOrNull(10, tag.substring(2));
                                            if (result2 != null) {
                                                int iIntValue = result2.intValue();
                                                if (1 > iIntValue || iIntValue >= 10) {
                                                    result2 = null;
                                                }
                                                if (result2 != null) {
                                                    alignment = result2.intValue();
                                                }
                                            }
                                        } else if (tag.length() > 1 && tag.charAt(0) == 'a' && Character.isDigit(tag.charAt(1))) {
                                            // This form is converted with convertLegacyAlignment
                                            // and, unlike the branch above, is not range-checked.
                                            Integer result3 = NumberParser.parseIntOrNull(10, tag.substring(1));
                                            if (result3 != null) {
                                                alignment = AssSubtitleParser.convertLegacyAlignment(result3.intValue());
                                            }
                                        } else if (tag.length() > 1 && tag.charAt(0) == 'p' && Character.isDigit(tag.charAt(1))) {
                                            Integer result4 = NumberParser.parseIntOrNull(10, tag.substring(1));
                                            // Any positive number turns drawing on, and 0 or an
                                            // unparsable number turns it off. While drawing is on,
                                            // ordinary characters are not copied to sb.
                                            drawing = (result4 != null ? result4.intValue() : 0) > 0 ? 1 : 0;
                                        } else if (tag.equals("")) {
                                            // An open tag while a range is already open keeps the
                                            // earlier start, and a close tag with nothing open is
                                            // ignored. So ranges of one style never nest or
                                            // overlap.
                                            if (!italicOpen) {
                                                italicStart = sb.length();
                                                italicOpen = true;
                                            }
                                        } else if (tag.equals("")) {
                                            if (italicOpen) {
                                                arrayList.add(new MenuEntry(Integer.valueOf(italicStart), Integer.valueOf(sb.length()), 2));
                                                italicOpen = false;
                                            }
                                        } else if (tag.equals("")) {
                                            if (!boldOpen) {
                                                boldStart = sb.length();
                                                boldOpen = true;
                                            }
                                        } else if (tag.equals("") && boldOpen) {
                                            arrayList.add(new MenuEntry(Integer.valueOf(boldStart), Integer.valueOf(sb.length()), 1));
                                            boldOpen = false;
                                        }
                                    }
                                    // Scanning resumes just after the closing brace, so tag text
                                    // never reaches sb.
                                    pos = StringUtils.indexOf(rawText, '}', pos, 4) + 1;
                                } else {
                                    // Backslash escapes take two characters: N becomes a line
                                    // break, n a space and h a no-break space (char 160). These
                                    // are added even while drawing is on.
                                    if (ch != '\\' || pos + 1 >= rawText.length() || rawText.charAt(pos + 1) != 'N') {
                                        if (ch != '\\' || pos + 1 >= rawText.length() || rawText.charAt(pos + 1) != 'n') {
                                            if (ch != '\\' || pos + 1 >= rawText.length() || rawText.charAt(pos + 1) != 'h') {
                                                if (drawing == 0) {
                                                    sb.append(ch);
                                                }
                                                pos++;
                                                continue;
                                            } else {
                                                sb.append((char) 160);
                                            }
                                        } else {
                                            sb.append(' ');
                                        }
                                    } else {
                                        sb.append('\n');
                                    }
                                    pos += 2;
                                }
                            }
                            // Ranges still open at the end of the text are closed at its current
                            // length.
                            if (italicOpen) {
                                arrayList.add(new MenuEntry(Integer.valueOf(italicStart), Integer.valueOf(sb.length()), 2));
                            }
                            if (boldOpen) {
                                arrayList.add(new MenuEntry(Integer.valueOf(boldStart), Integer.valueOf(sb.length()), 1));
                            }
                            int length = sb.length();
                            // The first and last non-whitespace positions trim the text. If every
                            // character is whitespace, firstIndex stays -1 and the line emits no
                            // cue.
                            int firstIndex = 0;
                            while (true) {
                                if (firstIndex >= length) {
                                    firstIndex = -1;
                                    break;
                                }
                                if (!CharUtils.isWhitespace(sb.charAt(firstIndex))) {
                                    break;
                                }
                                firstIndex++;
                            }
                            SubtitleItem item;
                            if (firstIndex >= 0) {
                                int lastIndex = -1;
                                int index = sb.length() - 1;
                                if (index >= 0) {
                                    while (true) {
                                        int previous = index - 1;
                                        if (!CharUtils.isWhitespace(sb.charAt(index))) {
                                            lastIndex = index;
                                            break;
                                        }
                                        if (previous < 0) {
                                            break;
                                        }
                                        index = previous;
                                    }
                                }
                                String text = sb.substring(firstIndex, lastIndex + 1);
                                // Move the style ranges onto the trimmed text and drop empty ones
                                ArrayList shifted = new ArrayList();
                                int size = arrayList.size();
                                int k = 0;
                                while (k < size) {
                                    MenuEntry entry = (MenuEntry) arrayList.get(k);
                                    k++;
                                    int spanStart = ((Number) entry.first).intValue();
                                    int spanEnd = ((Number) entry.second).intValue();
                                    int spanStyle = ((Number) entry.third).intValue();
                                    // Ranges shift left by the leading whitespace and are clamped
                                    // to the text. For example, with two leading spaces before
                                    // "abc", an italic range 2..5 becomes 0..3, while a range 0..2
                                    // lying in the spaces becomes 0..0 and is dropped.
                                    int from = RangesKt.coerceIn(spanStart - firstIndex, 0, text.length());
                                    int to = RangesKt.coerceIn(spanEnd - firstIndex, 0, text.length());
                                    MenuEntry moved = new MenuEntry(from, to, spanStyle);
                                    if (from >= to) {
                                        moved = null;
                                    }
                                    if (moved != null) {
                                        shifted.add(moved);
                                    }
                                }
                                // Without any non-empty range, the plain String is used instead of
                                // a spannable.
                                if (shifted.isEmpty()) {
                                    shifted = null;
                                }
                                CharSequence sequence;
                                if (shifted != null) {
                                    SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                                    int shiftedSize = shifted.size();
                                    int m = 0;
                                    while (m < shiftedSize) {
                                        MenuEntry entry = (MenuEntry) shifted.get(m);
                                        m++;
                                        int spanStart = ((Number) entry.first).intValue();
                                        int spanEnd = ((Number) entry.second).intValue();
                                        int spanStyle = ((Number) entry.third).intValue();
                                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                        spannable.setSpan(new StyleSpan(spanStyle), spanStart, spanEnd, 33);
                                    }
                                    sequence = spannable;
                                } else {
                                    sequence = text;
                                }
                                // Numpad alignment: row picks the vertical position, column the horizontal one
                                int row = (alignment - 1) / 3;
                                int column = (alignment - 1) % 3;
                                // The line position is null for row 0, 0.45 for row 1 and 0.05 for
                                // row 2. The horizontal position is 0.05, 0.5 or 0.95, with
                                // Gravity START (8388611), CENTER (17) or END (8388613). For
                                // example, alignment 9 gives row 2 and column 2, so 0.05, 0.95 and
                                // END. An out-of-range 0 gives row 0 and column -1 in Java, which
                                // falls to the centre branch.
                                item = new SubtitleItem(sequence, row != 1 ? row != 2 ? null : Float.valueOf(0.05F) : Float.valueOf(0.45F),
                                        column != 0 ? column != 2 ? 0.5F : 0.95F : 0.05F,
                                        column != 0 ? column != 2 ? 17 : 8388613 : 8388611, null, 16);
                            } else {
                                item = null;
                            }
                            if (item == null) {
                                return Unit.INSTANCE;
                            }
                            SubtitleItem subtitleItem = item;
                            // Skip cues already emitted with the same timing and text
                            String dedupKey = startMs + "|" + endMs + "|" + subtitleItem.text;
                            // The set persists across lines, so a repeated cue anywhere in the
                            // script is sent only the first time. The listener receives it as a
                            // one-element list with the boxed start and end.
                            if (emittedKeys.add(dedupKey)) {
                                List cues = Collections.singletonList(subtitleItem);
                                listener.onCues(start, end, cues);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
