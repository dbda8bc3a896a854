/*
 * Parses text subtitles line by line and turns the collected text/value pairs into cues for a
 * sink. parse streams lines into ParserTask, which shares a pending flag, the pair list and start
 * and end holders with it; afterwards toCues converts any remaining pairs. canParse sniffs the
 * input's lines, and parseTimestamp turns a clock string with an optional fraction into
 * milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubtitleParser2 implements SubtitleFormat {
    @Override
    public final void parse(StringReader sreader, final CueSink sink) throws IOException {
        final BooleanHolder cuePending = new BooleanHolder();
        ArrayList subtitles = new ArrayList();
        final MutableLong lStart = new MutableLong();
        final MutableLong lEnd = new MutableLong();
        StreamUtils.forEachLine(sreader, new ParserTask(cuePending, subtitles, this, sink, lStart, lEnd));

        boolean bSubtitlesParsed = cuePending.value;

        // Cues reach the sink here only if the task left a cue pending and at least one pair was
        // collected. They use the start and end the task last stored.
        if (bSubtitlesParsed) {
            bSubtitlesParsed = !subtitles.isEmpty();
        }

        if (bSubtitlesParsed) {
            List cueList = toCues(subtitles);
            sink.onCues(lStart.value, lEnd.value, cueList);
        }
    }

    @Override
    public final boolean canParse(List<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String str = it.next();
            String str2 = StringsExt.trim(str).toString();
            if (StringAffixes.startsWith(str2, "", false)) {
                return false;
            }
            // A line containing --> settles the result by whether it also contains a comma. A line
            // that parses as an integer accepts the input.
            if (StringsExt.contains(str2, "-->", false)) {
                return StringsExt.contains(str2, ",", false);
            }
            if (NumberParser.parseIntOrNull(10, str2) != null) {
                return true;
            }
        }
        return true;
    }

    public static long parseTimestamp(final String s) {
        final String beforeComma = StringsExt.substringBefore(',', s, s);
        final String clock = StringsExt.trim(StringsExt.substringBefore('.', beforeComma, beforeComma)).toString();
        // The fraction is whatever follows the clock part, with leading commas or dots removed. It
        // is added below as a plain integer count of milliseconds, so a fraction of 5 adds 5, not
        // 500. Seconds alone are multiplied by 1000.
        final String fraction = StringsExt.trim(StringsExt.trimStart(StringsExt.trim(s.substring(clock.length())).toString(), ',', '.')).toString();
        final Iterable iterable = (Iterable) StringsExt.split(clock, new char[0], 0, 6);
        List parts = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (Object part : iterable) {
            parts.add(StringsExt.trim((String) part).toString());
        }
        int size = parts.size();
        // Only two or three clock parts are accepted; otherwise the string is reported and 0 is
        // returned.
        if (2 > size || size >= 4) {
            Errors.report("".concat(s));
            return 0L;
        }
        String hours = "0";
        // With two parts the hours default to 0, and takeLast then picks minutes and seconds from
        // either form.
        if (parts.size() == 3) {
            hours = (String) parts.get(0);
        }
        parts = CollectionUtils.takeLast(2, parts);
        String minutes = (String) parts.get(0);
        String seconds = (String) parts.get(1);
        int milliseconds = 1000;
        return StringUtils2.hoursToMillis(StringUtils2.parseIntOrDefault(0, hours)) + StringUtils2.minutesToMillis(StringUtils2.parseIntOrDefault(0, minutes)) + (long) (Integer.valueOf(StringUtils2.parseIntOrDefault(0, seconds)).doubleValue() * milliseconds) + StringUtils2.parseIntOrDefault(0, fraction);
    }

    public static List toCues(ArrayList subtitles) {
        ArrayList<SubtitleItem> cues = new ArrayList<SubtitleItem>(IterableUtils.collectionSizeOrDefault(subtitles, 10));
        int size = subtitles.size();
        for(int i = 0; i < size; i++) {
            Object obj = subtitles.get(i);
            Pair3 pair = (Pair3) obj;
            CharSequence subtitle = (CharSequence) pair.first;
            // Each pair's first element becomes the cue text and its second, an Integer, is passed
            // into the item. The returned list is immutable.
            SubtitleItem subtitleItem = new SubtitleItem(subtitle, null, 0.0f, 17, (Integer) pair.second, 6);
            cues.add(subtitleItem);
        }
        return ImmutableList.copyOf(cues);
    }
}
