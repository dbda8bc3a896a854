/*
 * Turns a raw event line, such as a channel entry, into an EventName with a slot label, a cleaned
 * title, flags and an epoch start time. parseEvent first rejects text without a usable separator,
 * strips symbol and emoji code points and checks for no-event phrases. It then takes one of
 * several routes: a keyword before '|' goes to buildEvent, a label ending in a number goes through
 * findTitleBeforeTime, and other text goes straight to parseDateTime. parseDateTime locates an ISO
 * date-time or the last clock time, reads date words and a zone around it through lastTokens,
 * parseZone and zoneForCountry, and resolves the time against nowMillis. Every method is static,
 * and the only shared data are the tables in EventName.
 */
package unnamed;

import kotlin.Triple;

import kotlin.Result.Failure;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class EventParser {

    /**
     * Result of parseDateTime: the title with the date, time and zone cut out, the start in epoch
     * milliseconds, and the zone used. The zone is null when neither the text nor the country gave
     * one, and in that case startMillis is null too.
     */
    public static final class ParsedTitleTime {
        public final String title;

        public final Long startMillis;

        public final ZoneId zone;

        public ParsedTitleTime(String title, Long startMillis, ZoneId zone) {
            this.title = title;
            this.startMillis = startMillis;
            this.zone = zone;
        }
    }

    /**
     * A clock time found in the text. start is the index of its first digit; end is the index just
     * past the minutes, any optional seconds and any am/pm marker.
     */
    public static final class TimeMatch {
        public final int start;

        public final int end;

        public final LocalTime time;

        public TimeMatch(int start, int end, LocalTime time) {
            this.start = start;
            this.end = end;
            this.time = time;
        }
    }

    /**
     * The constructor takes the month first and the day second, while the class name puts the day
     * first; the numeric branch in parseDateTime builds it in this order.
     */
    public static final class DayMonthPair {
        public final int month;

        public final int day;

        public DayMonthPair(int month, int day) {
            this.month = month;
            this.day = day;
        }
    }

    /**
     * Reads an am/pm marker at pos; returns the marker letter and the index after it.
     */
    public static Pair3 parseAmPm(int pos, String s) {
        // Worked example: for "7:30 p.m." with pos at the space after "30", one space is skipped
        // and 'p' is read. The dot after it is skipped, 'm' is read, the final dot is skipped, and
        // the result is ('p', index past that dot).
        char ch;
        int timeEnd;
        if ((pos < s.length() && s.charAt(pos) == ' ')) pos++;
        // At least two characters must remain at the marker position. Characters pass through
        // SportDetector.normalizeChar before they are compared with 'a', 'p' and 'm'.
        if (pos + 2 <= s.length() && ((ch = (SportDetector.normalizeChar(s.charAt(pos)))) == 'a' || ch == 'p')) {
            timeEnd = pos + 1;
            if ((timeEnd < s.length() && s.charAt(timeEnd) == '.')) timeEnd++;
            if (timeEnd < s.length() && (SportDetector.normalizeChar(s.charAt(timeEnd))) == 'm') {
                int mp = timeEnd + 1;
                if ((mp < s.length() && s.charAt(mp) == '.')) mp++;
                // The marker must not run on into a letter, so "3 amp" gives null while "3am" and
                // "3 am," are accepted.
                if (mp >= s.length() || !Character.isLetter(s.charAt(mp)))
                    return new Pair3(ch, mp);
            }
        }
        // Null means no marker; parseDateTime then needs a ':' minute part before it will count
        // the number as a time.
        return null;
    }

    /**
     * Strips noise from a title in a fixed order, each step working on the output of the one
     * before. The steps remove a short one-word "flo…: " heading, a leading "word number | "
     * heading, and a leading four-digit number starting with "20" followed by a space. They then
     * trim trailing separator characters, drop a trailing day/month token, and finally drop a
     * trailing parenthesised repeat of earlier text.
     */
    public static String cleanTitle(String s) {
        String name = StringUtils.trim(s).toString();
        if (StringChecks.startsWith(name, "flo", true)) {
            int colon = StringUtils.indexOfString(name, ": ", 0, false, 6);
            // The head before the first ": " must be 3 to 20 characters long with no space; a head
            // containing a space, such as "flo news: ", stays in the title.
            if ((3 <= colon ? colon < 21 : false)) {
                String typed = name.substring(0, colon);
                boolean noSpaces = true;
                for (int i = 0, it = typed.length(); i < it; i++) {
                    char ch = typed.charAt(i);
                    if (ch == ' ') {
                        noSpaces = false;
                        break;
                    }
                }
                if (noSpaces) {
                    name = name.substring(colon + 2);
                }
            }
        }
        // A one-word label plus a number before the first " | " is dropped together with the
        // separator. "Court 3 | Semi final" becomes "Semi final", while "Main Court 3 | Semi
        // final" stays as it is because its label contains a space.
        int pipe = StringUtils.indexOfString(name, " | ", 0, false, 6);
        if (pipe > 0) {
            String before = (name.substring(0, pipe));
            int sp = StringUtils.lastIndexOfChar(before, ' ', 0, 6);
            if (sp > 0) {
                String after = before.substring(sp + 1);
                boolean isNumber = true;
                for (int i = 0, it = after.length(); i < it; i++) {
                    char ch = after.charAt(i);
                    if (!(Character.isDigit(ch))) {
                        isNumber = false;
                        break;
                    }
                }
                if (isNumber) {
                    boolean noSpaces = true;
                    for (int i = 0, it = (before.substring(0, sp)).length(); i < it; i++) {
                        char ch = (before.substring(0, sp)).charAt(i);
                        if (ch == ' ') {
                            noSpaces = false;
                            break;
                        }
                    }
                    if (noSpaces) {
                        name = name.substring(pipe + 3);
                    }
                }
            }
        }
        // Removes a leading token made of "20" and two more digits followed by a space, but only
        // when more text follows (length over five).
        String prefix = (name.length() > 5 ? ((StringChecks.startsWith(name, "20", false) ? Character.isDigit(name.charAt(2)) : false) ? Character.isDigit(name.charAt(3)) : false) ? name.charAt(4) == ' ' : false : false) ? name.substring(5) : name;
        // Trims trailing '|', '-', '–', '@', ':' and ',' left by earlier cuts, with whitespace
        // trimmed before and after that step.
        String cleaned = (StringUtils.trim((StringUtils.trimEndChars((StringUtils.trim(prefix).toString()), '|', '-', '\u2013', '@', ':', ','))).toString());
        // Takes the last space-separated word, or the whole string when it has no space. If the
        // whole title is a token like "12/05", the step below leaves it empty.
        String trailing = StringUtils.substringAfterLast(' ', cleaned, cleaned);
        // Drop a trailing day/month such as "12/05"
        if (3 <= trailing.length() && trailing.length() < 6) {
            int slashes = 0;
            for (int i = 0; i < trailing.length(); i++) {
                if (trailing.charAt(i) == '/') slashes++;
            }
            if (slashes == 1) {
                boolean isDate = true;
                for (int i = 0; i < trailing.length(); i++) {
                    char ch = trailing.charAt(i);
                    if (!Character.isDigit(ch) && ch != '/') {
                        isDate = false;
                        break;
                    }
                }
                if (isDate) {
                    cleaned = StringUtils.trim(cleaned.substring(0, cleaned.length() - trailing.length()))
                            .toString();
                }
            }
        }
        if (StringChecks.endsWith(cleaned, ")", false)) {
            // Walks backwards from the closing ')' counting depth, so nested groups like "(a (b))"
            // resolve to the outer '('. pd stays -1 when the parentheses never balance.
            int pd = -1;
            if (-1 < cleaned.length() - 1) {
                int depth = 0;
                for (int i = cleaned.length() - 1; -1 < i; i--) {
                    if (cleaned.charAt(i) == ')') depth++;
                    else if (cleaned.charAt(i) == '(' && (--depth == 0)) {
                        pd = i;
                        break;
                    }
                }
            }
            int parenDepth = pd;
            // A group starting at index 0 is kept. Any other group is removed only when its
            // trimmed content is longer than three characters and appears in the text before it.
            // For example, "Alpha vs Beta (Beta)" returns "Alpha vs Beta ", including the space
            // before '('.
            if ((parenDepth > 0)) {
                String inner = (StringUtils.trim(cleaned.substring(parenDepth + 1, cleaned.length() - 1)).toString());
                String withoutParens = (cleaned.substring(0, parenDepth));
                return inner.length() > 3 && StringUtils.contains(withoutParens, inner, true) ? withoutParens : cleaned;

            } else {
                return cleaned;

            }

        } else {
            return cleaned;

        }

    }

    /**
     * Joins the text before timesStart and the text after zoneEnd with " - ", trimming separator
     * characters on the inner sides. For "Alpha 19:00 CET Beta" with timesStart 6 and zoneEnd 15
     * the result is "Alpha - Beta". If one side is empty, only the other side is returned.
     */
    public static String buildTitle(int timesStart, int zoneEnd, String s) {
        String before = (StringUtils.trimEnd(StringUtils.trimEndChars((StringUtils.trimEnd(s.substring(0, timesStart)).toString()), '@', '-', '\u2013', '|', '('))).toString();
        int min = zoneEnd;
        int afterStart = s.length();
        // Math.min keeps the cut inside the string when zoneEnd lies past its end.
        String after0 = (StringUtils.trimStart(StringUtils.trimStartChars((StringUtils.trimStart(s.substring(Math.min(min, afterStart)))).toString(), ')', '|', '-', '\u2013'))).toString();
        String title = before.length() == 0 ? after0 : after0.length() == 0 ? before : (before + " - " + after0);
        // A last trim removes separators left at the end when only one side contributed.
        title = (StringUtils.trim((StringUtils.trimEndChars((StringUtils.trim(title).toString()), '|', '-', '\u2013', '@'))).toString());
        return title;
    }

    /**
     * True only when all n characters from pos are digits and the span lies fully inside s; an n
     * of 0 at a valid position gives true.
     */
    public static boolean isDigitsAt(int pos, int n, String s) {
        if (pos < 0 || pos + n > s.length()) return false;
        for (int i = pos, end = pos + n; i < end; i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    /**
     * Recognises placeholder titles: the normalized, trimmed text equals "tbd", "tba", "tbc" or
     * "coming soon", or is "match " followed only by digits. So "match 12" counts and "match 12a"
     * does not. Because the text is trimmed first, "match " alone never reaches the digit check.
     */
    public static boolean isTbaOrMatch(String text) {
        String key = (StringUtils.trim(normalize(text)).toString());
        switch (key) {
            case "tbd":
            case "tba":
            case "tbc":
            case "coming soon":
                return true;
        }
        if (StringChecks.startsWith(key, "match ", false)) {
            String pos = key.substring(6);
            boolean hasDigit = true;
            for (int i = 0, it = pos.length(); i < it; i++) {
                char ch = pos.charAt(i);
                if (!(Character.isDigit(ch))) {
                    hasDigit = false;
                    break;
                }
            }
            if (hasDigit) {
                return true;
            }

        }
        return false;
    }

    /**
     * Applies SportDetector.normalizeChar to each character in turn. Callers compare its output
     * with lower-case literals such as "tba", "live" and the EventName table keys.
     */
    public static String normalize(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0, it = text.length(); i < it; i++) {
            char ch = text.charAt(i);
            sb.append(SportDetector.normalizeChar(ch));
        }
        return sb.toString();
    }

    /**
     * Expands the offset after "gmt" or "utc" into a form ZoneOffset.of accepts. "+5" becomes
     * "+05:00" and "-5:30" becomes "-05:30", while bodies of three or more digits without a colon,
     * such as "+0530", pass through unchanged. A rejected form makes ZoneOffset.of throw, and
     * parseZone catches that.
     */
    public static String formatHourMinute(String text) {
        char sign = text.charAt(0);
        int pos = 1;
        String body = text.substring(pos);
        return StringUtils.containsChar(body, ':') ? sign + StringUtils.padStart('0', 5, body) : body.length() <= 2 ? sign + StringUtils.padStart('0', 2, body) + ":00" : sign + body;
    }

    /**
     * Parses a raw event name, or returns null if nothing usable is found.
     */
    public static EventName parseEvent(long nowMillis, String s, String country) {
        // This first scan is only a gate. It stops at '@', at a '|' (one past index 11 counts only
        // right after a number), or at ':', '-' or '–' directly after a number. If it runs off the
        // end, the line is not an event line: "Channel 5: Final" passes at the ':', while "Sports
        // Live Now" returns null.
        int end = s.length();
        int i = 0;
        boolean afterDigits = false;
        // Look for '@', an early '|', or ':', '-' or '\u2013' right after a number
        while (i < end) {
            char ch = s.charAt(i);
            if (ch == '@') break;
            if (ch == '|') {
                if (i > 11 && !afterDigits) {
                    i++;
                    continue;
                }
                break;
            }
            if ('0' <= ch && ch < ':') {
                afterDigits = true;
                i++;
                continue;
            }
            if (afterDigits && (ch == ':' || ch == '-' || ch == '\u2013')) break;
            // Spaces and characters in U+2460–U+24FF keep the after-number state, so "5 - Final"
            // still stops at the '-'; any other character clears it.
            if (!afterDigits || ch != ' ' && ('\u2460' > ch || ch >= '\u2500')) afterDigits = false;
            i++;
        }
        if (i >= end) return null;

        boolean afterTimeIsEmpty;
        boolean echoOk;
        int segStart;
        String title;
        // Rebuilds the title code point by code point. Code points in U+1D00–U+1DBF,
        // U+2070–U+209F, U+2460–U+24FF, U+25A0–U+27BF, U+02B0–U+02FF and from U+1F000 up, plus
        // U+FE0F and U+200D, are dropped. Tabs, spaces and no-break spaces collapse into one space
        // that is written only before the next kept code point, so the result has no leading or
        // trailing blanks. The gate above ran on the raw text, so circled digits that let a line
        // pass are removed here.
        StringBuilder filtered = new StringBuilder(s.length());
        boolean needSpace = false;
        int cpStart = 0;
        while (cpStart < s.length()) {
            int cp = Character.codePointAt(s, cpStart);
            cpStart = cpStart + Character.charCount(cp);
            boolean isSkip = 7424 <= cp && cp < 7616 || 8304 <= cp && cp < 8352 || 9312 <= cp && cp < 9472 || 9632 <= cp && cp < 9728 || 9728 <= cp && cp < 10176 || cp >= 0x1F000 || cp == 0xFE0F || cp == 0x200D || cp == 0x2B0 || 0x2B0 <= cp && cp < 0x300;
            if (isSkip) continue;
            boolean isLabelSeparator = cp == 0x0009 || cp == 0x0020 || cp == 0x0A0;
            if (isLabelSeparator) {
                if (filtered.length() > 0) needSpace = true;
                continue;
            }
            if (needSpace) filtered.append(' ');
            needSpace = false;

            filtered.appendCodePoint(cp);
        }
        title = filtered.toString();
        // A line made only of dropped symbols and blanks yields null.
        if (title.length() == 0) return null;

        String norm = normalize(title);
        // Any no-event phrase anywhere in the normalized title sets noEvent, which later turns
        // most routes into an empty entry.
        boolean noEvent = false;
        Iterator<String> iterator = EventName.NO_EVENT_PHRASES.iterator();
        while (iterator.hasNext()) {
            String el = iterator.next();
            if (StringUtils.contains(norm, el, false)) {
                noEvent = true;
                break;
            }
        }
        // Route one handles a keyword or bare time directly before a '|' near the start, as in
        // "live|Final|Arena". The text after the '|' goes to buildEvent, with the keyword as its
        // endTime and country as its default zone. If a no-event phrase was seen, the result is
        // instead an empty entry with no slot.
        Pair3 kt = parseTimeKeyword(title);
        if (kt != null) {
            Integer kindOfEvent = (Integer) kt.second;
            String effectiveCountry = (StringUtils.trim(title.substring(kindOfEvent.intValue()))).toString();
            return noEvent ? new EventName(null, null, null, true, false, false) : EventParser.buildEvent(nowMillis, effectiveCountry, (String) kt.first, country, null);

        } else {
            // Route two turns a short no-event line without " vs" into an empty entry whose slot
            // is the label-and-number prefix, if any; "Sport 3: No event" gives slot "Sport 3".
            if (noEvent && (title.length() <= 40 && !StringUtils.contains(title, " vs", true))) {
                Pair3 ks = findTitleBeforeTime(title);
                String it2 = ks != null ? (String) ks.first : null;
                return new EventName(it2, null, null, true, false, false);
            }
            Pair3 timeMatch = findTitleBeforeTime(title);
            // This handles a label-and-number match that reaches the end of the title. If the
            // title ends on the number itself, as in "Sport @ 3", the line is rejected. A trailing
            // ':', '-', '–' or '|' lets it go on and become an empty entry below.
            if (timeMatch != null && ((Integer) timeMatch.second) >= title.length()) {
                char last = Strings.last(title);
                afterTimeIsEmpty = last != ':' && last != '-' && last != '\u2013' && last != '|';
                if (afterTimeIsEmpty) return null;

            }

            // Route three: with no label match, the whole title goes to parseDateTime. The result
            // is kept only if a zone was found, from the text or the country, and a title remains;
            // the slot stays null.
            if (timeMatch == null) {
                ParsedTitleTime ptt = parseDateTime(nowMillis, title, country, false);
                if ((ptt == null || ptt.zone == null ? true : ptt.title.length() == 0)) return null;

                return new EventName(null, ptt.title, ptt.startMillis, false, false, false);

            }
            String channel = (String) timeMatch.first;
            // Index just past the separator that followed the label's number.
            segStart = ((Integer) timeMatch.second).intValue();
            String r3 = (StringUtils.trim(title.substring(segStart))).toString();
            String after = (StringUtils.trimStartChars(r3, ':', '|', '-', '\u2013', ' '));
            // Nothing after the separator, a no-event phrase, or a placeholder such as "tba" each
            // give an empty entry that still carries the channel as slot.
            echoOk = (after.length() == 0 ? true : noEvent) ? true : isTbaOrMatch(after);
            if (echoOk) return new EventName(channel, null, null, true, false, false);
            // The part after the label may itself start with a keyword, as in "Sport 3:
            // live|Final"; that part is then handled by buildEvent with the channel as label.
            Pair3 keyword = parseTimeKeyword(after);
            String restPart;
            String rest;
            EventName c;
            if (keyword != null) {
                restPart = (String) keyword.first;
                rest = (StringUtils.trim(after.substring(((Integer) keyword.second).intValue()))).toString();
                c = buildEvent(nowMillis, rest, restPart, country, channel);
                return c;
            }
            // Otherwise the rest may hold a time. When parseDateTime returns a title, it replaces
            // the raw rest before cleanTitle, and the start comes from that same result.
            ParsedTitleTime following = parseDateTime(nowMillis, after, country, false);
            after = following != null && following.title != null ? following.title : after;
            String cleanedTitle = cleanTitle(after);
            // A rest that cleans down to nothing counts as an empty entry for the channel.
            if (cleanedTitle.length() == 0) return new EventName(channel, null, null, true, false, false);
            return new EventName(channel, cleanedTitle, following != null ? following.startMillis : null, false, false, false);

        }
    }


    /**
     * Builds an entry from '|'-separated text. The first non-blank segment is the title, and the
     * remaining segments, joined by spaces, are read by parseDateTime with isSubEvent true, so
     * ambiguous numeric dates put the day first. For "Final|19:00 cet|Arena" with no label, the
     * title is "Final", the time text is "19:00 cet Arena" and the label becomes "Arena". An
     * endTime of "end" or "live" sets ended or live; "next", "upcoming" or "time:…" leave both
     * false.
     */
    public static EventName buildEvent(long nowMillis, String s, String endTime, String defaultZone, String label) {
        Iterable raw = (Iterable) StringUtils.split(s, new char[]{'|'}, 0, 6);

        ArrayList trimmed = new ArrayList(IterableUtils.sizeOf(raw, 10));
        for (Object item : raw) {
            // Segments are trimmed before blanks are dropped, so "a|  |b" yields two segments.
            trimmed.add((StringUtils.trim((String) item)).toString());

        }
        ArrayList segments = new ArrayList();
        Iterator iterator = trimmed.iterator();
        while (iterator.hasNext()) {
            String el = (String) iterator.next();
            if (el.length() > 0) segments.add(el);

        }
        Object object = CollectionUtils.firstOrNull(segments);
        String firstRaw = object != null ? (String) object : null;
        String title = (firstRaw != null ? EventParser.cleanTitle(firstRaw) : null);
        // A missing, blank or placeholder title gives an empty entry that keeps the label.
        if ((title == null || title.length() == 0 ? true : isTbaOrMatch(title))) {
            return new EventName(label, null, null, true, false, false);

        } else {
            String restStr = (String) CollectionUtils.joinToString((Iterable) CollectionUtils.drop(segments, 1), " ", null, null, null, 62);
            ParsedTitleTime dt = EventParser.parseDateTime(nowMillis, restStr, defaultZone, true);
            // Counts only non-blank segments, so the last segment becomes the label only when at
            // least three exist; it then also stays part of the time text parsed above.
            label = label != null ? label : (segments.size() > 2 ? (String) CollectionUtils.lastOrNull(segments) : null);
            // A start is kept only when parseDateTime returned both a start and a zone.
            return new EventName(
                    label, title,
                    dt == null || dt.startMillis == null ? null : dt.zone == null ? null : dt.startMillis,
                    false, endTime.equals("end"),
                    endTime.equals("live"));
        }
    }

    /**
     * Finds the first label followed by a number of up to four digits. The number must end the
     * text or be followed, after spaces, by ':' or '|', or by a '-' or '–' that ends the text or
     * precedes a space. It returns the trimmed label plus the number, and the index just past the
     * separator (or the text length). A number at index 0 never matches, a run of five or more
     * digits stops the search, and a label over 40 characters gives null. For example, "Sport 3:
     * Final" returns ("Sport 3", 8).
     */
    public static Pair3 findTitleBeforeTime(String s) {
        int n = s.length();
        int i = 0;
        while (i < n) {
            if (!Character.isDigit(s.charAt(i))) {
                i++;
                continue;
            }
            final int start = i;
            int end = start;
            while (end < n && Character.isDigit(s.charAt(end))) end++;
            if ((end - start > 4)) break;
            int sepPos = end;
            while (sepPos < n && s.charAt(sepPos) == ' ') sepPos++;
            boolean atEnd = sepPos == n;
            boolean separatorFollows = false;
            if (!atEnd) {
                char sep = s.charAt(sepPos);
                if (sep == ':' || sep == '|') {
                    separatorFollows = true;
                } else if (sep == '-' || sep == '\u2013') {
                    separatorFollows = sepPos + 1 == n || s.charAt(sepPos + 1) == ' ';
                }
            }
            if ((atEnd || separatorFollows) && start > 0) {
                // The label is the text before the number, with trailing '|' and ':' removed and
                // then trimmed. If it has fewer than two letters, as in "| 3: ", the number is
                // skipped and scanning resumes at the separator; if the number ends the text, null
                // is returned instead.
                String prefix = (StringUtils.trim(StringUtils.trimEndChars(s.substring(0, start), '|', ':'))).toString();
                if ((prefix.length() > 40)) return null;
                int letterCount = 0;
                for (int i2 = 0, it = prefix.length(); i2 < it; i2++) {
                    char ch = prefix.charAt(i2);
                    if (Character.isLetter(ch)) letterCount++;
                }
                if ((letterCount < 2)) {
                    if (atEnd) return null;
                    i = sepPos;
                    continue;
                }
                String title = (StringUtils.trim((prefix + " " + s.substring(start, end)))).toString();
                // A ':' followed by a digit belongs to a clock time, so scanning goes on
                if (atEnd || s.charAt(sepPos) != ':' || sepPos + 1 >= n || !Character.isDigit(s.charAt(sepPos + 1))) {
                    return new Pair3(title, !atEnd ? sepPos + 1 : n);
                }
                // Here the number was the hour of a clock time, so scanning continues at the
                // minutes and the label then includes the hour. For "Sport 19:30 | Final" the
                // result is ("Sport 19 30", 13).
                end = sepPos + 1;
            } else if (atEnd) {
                return null;
            }

            // Numbers followed by anything else are passed over, and the scan moves on from their
            // end.
            i = end;
        }
        return null;

    }

    /**
     * Reads a marker in front of the first '|' when that '|' is at index 10 or less; the head is
     * not trimmed. After normalize, the head must be "end", "live", "next", "nextup" or
     * "upcoming". Otherwise it must be 4 or 5 characters of digits and colons with a colon at
     * index 1 or 2, and is then returned as "time:" plus the head. The second value is the index
     * after the '|': "live|Final" gives ("live", 5) and "19:30|Final" gives ("time:19:30", 6).
     */
    public static Pair3 parseTimeKeyword(String title) {
        int pipe = StringUtils.indexOfChar(title, '|', 0, 6);
        if ((0 <= pipe ? pipe <= 10 : false)) {
            String head = (title.substring(0, pipe));
            String kindOfEvent = normalize(head);
            switch (kindOfEvent) {
                case "end":
                case "live":
                case "next":
                case "nextup":
                case "upcoming":
                    return new Pair3(kindOfEvent, pipe + 1);
            }

            int headLength = head.length();
            if (4 <= headLength && headLength < 6) {
                int colon = StringUtils.indexOfChar(head, ':', 0, 6);
                if (1 <= colon && colon < 3) {
                    for (int i = 0, it = head.length(); i < it; i++) {
                        char ch = head.charAt(i);
                        if (!((Character.isDigit(ch) ? true : ch == ':')))
                            return null;

                    }
                    return new Pair3("time:".concat(head), pipe + 1);

                }
            }
            return null;

        } else {
            return null;
        }

    }

    /**
     * Finds a start time in free text. It first looks for an ISO-style date and time. Failing
     * that, it takes the last valid clock time, reads date words before it and a numeric day/month
     * after it, and picks the zone from the text or from defaultZone. The title is the text with
     * those parts cut out. isSubEvent forces a day-first reading of ambiguous numeric dates. It
     * returns null only when no time at all is found.
     */
    public static ParsedTitleTime parseDateTime(long nowMillis, String s, String defaultZone, boolean isSubEvent) {
        // First look for an ISO date followed by a clock time
        int dateStart = 0;
        Triple isoMatch;
        // Each start index is tried in turn for four digits starting with '1' or '2', '-', two
        // digits, '-', two digits. The loop stops once fewer than ten characters remain.
        while (true) {
            int dateEnd = dateStart + 10;
            if (dateEnd > s.length()) {
                isoMatch = null;
                break;
            }
            char ch = s.charAt(dateStart);
            if ('1' <= ch && ch < '3') {
                int yearEnd = dateStart + 4;
                if (s.charAt(yearEnd) == '-') {
                    int monthEnd = dateStart + 7;
                    if (s.charAt(monthEnd) == '-' && isDigitsAt(dateStart, 4, s)) {
                        int monthStart = dateStart + 5;
                        if (isDigitsAt(monthStart, 2, s)) {
                            int dayStart = dateStart + 8;
                            if (isDigitsAt(dayStart, 2, s)) {
                                Object result;
                                try {
                                    // An impossible date, such as month 13 or day 31 in a 30-day
                                    // month, makes LocalDate.of throw. The failure is turned into
                                    // null and the scan moves on.
                                    result = LocalDate.of(Integer.parseInt(s.substring(dateStart, yearEnd)),
                                            Integer.parseInt(s.substring(monthStart, monthEnd)),
                                            Integer.parseInt(s.substring(dayStart, dateEnd)));
                                } catch (Throwable t) {
                                    result = new Failure(t);
                                }
                                if (result instanceof Failure) {
                                    result = null;
                                }
                                LocalDate date = (LocalDate) result;
                                if (date != null) {
                                    int timePos = dateEnd;
                                    // Any mix of spaces, '|' and 'T' may come between the date and
                                    // the time, so "yyyy-MM-ddThh:mm" and "yyyy-MM-dd | hh:mm"
                                    // both match.
                                    while (timePos < s.length() && (s.charAt(timePos) == ' ' || s.charAt(timePos) == '|' || s.charAt(timePos) == 'T')) {
                                        timePos++;
                                    }
                                    int timeEnd = timePos + 5;
                                    if (timeEnd <= s.length() && isDigitsAt(timePos, 2, s)) {
                                        int colon = timePos + 2;
                                        if (s.charAt(colon) == ':') {
                                            int minuteStart = timePos + 3;
                                            if (isDigitsAt(minuteStart, 2, s)) {
                                                LocalTime time = LocalTime.of(MathUtils.coerceIn(Integer.parseInt(s.substring(timePos, colon)), 0, 23),
                                                        MathUtils.coerceIn(Integer.parseInt(s.substring(minuteStart, timeEnd)), 0, 59));
                                                // Optional seconds
                                                if (timePos + 8 <= s.length() && s.charAt(timeEnd) == ':' && isDigitsAt(timePos + 6, 2, s)) {
                                                    // Seconds are only skipped over; the time keeps just
                                                    // the hour and minute.
                                                    timeEnd = timePos + 8;
                                                }
                                                // A '(' right before the date and a ')' right after
                                                // the time join the match, so buildTitle removes the
                                                // brackets along with it.
                                                if (dateStart > 0 && s.charAt(dateStart - 1) == '(') {
                                                    dateStart--;
                                                }
                                                int matchEnd = timeEnd < s.length() && s.charAt(timeEnd) == ')' ? timeEnd + 1 : timeEnd;
                                                isoMatch = new Triple(dateStart, matchEnd, LocalDateTime.of(date, time));
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A date without a valid time after it does not end the scan; the next index is tried.
            dateStart++;
        }

        if (isoMatch != null) {
            int start = ((Number) isoMatch.getFirst()).intValue();
            int end = ((Number) isoMatch.getSecond()).intValue();
            LocalDateTime dateTime = (LocalDateTime) isoMatch.getThird();
            Pair3 zoneMatch = parseZone(end, s);
            ZoneId zone = zoneMatch != null ? (ZoneId) zoneMatch.first : null;
            // Without a zone after the match, the country's zone is used; with neither,
            // startMillis is null.
            if (zone == null) zone = zoneForCountry(defaultZone);
            // The title cut runs from the match start to the end of the zone token when one
            // follows, or else to the end of the time.
            String title = buildTitle(start, zoneMatch != null ? ((Number) zoneMatch.second).intValue() : end, s);
            Long startMillis = zone != null ? Long.valueOf(dateTime.atZone(zone).toInstant().toEpochMilli()) : null;
            return new ParsedTitleTime(title, startMillis, zone);
        }

        // Otherwise take the last clock time in the text
        int length = s.length();
        int pos = 0;
        TimeMatch lastTime = null;
        while (pos < length) {
            if (!Character.isDigit(s.charAt(pos))) {
                pos++;
                continue;
            }
            // A digit run directly after a letter, digit, '.' or '-' is not a time start, so "A1",
            // "v2.5" and "3-1" give no times. The scan steps one character at a time through such
            // runs.
            if (pos > 0) {
                char prev = s.charAt(pos - 1);
                if (Character.isLetterOrDigit(prev) || (prev == '.' || prev == '-')) {
                    pos++;
                    continue;
                }
            }
            int numEnd = pos;
            while (numEnd < length && Character.isDigit(s.charAt(numEnd))) numEnd++;
            // Runs of three or more digits, such as "1930", are never times.
            if (numEnd - pos > 2) {
                pos = numEnd;
                continue;
            }
            int hour = Integer.parseInt(s.substring(pos, numEnd));
            int minute = 0;
            boolean hasMinutes = false;
            if (numEnd + 2 < length + 1 && numEnd < length) {
                boolean minutesFollow = false;
                // A ':' always introduces minutes, as in "7:30".
                if (s.charAt(numEnd) == ':') {
                    minutesFollow = true;
                } else if (s.charAt(numEnd) == '.' && numEnd + 3 <= length) {
                    String digits = s.substring(numEnd + 1, numEnd + 3);
                    boolean allDigits = true;
                    for (int k = 0; k < digits.length(); k++) {
                        if (!Character.isDigit(digits.charAt(k))) {
                            allDigits = false;
                            break;
                        }
                    }
                    // A '.' separates minutes only when an am/pm marker follows
                    minutesFollow = allDigits && parseAmPm(numEnd + 3, s) != null;
                }
                if (minutesFollow) {
                    int minuteEnd = numEnd + 3;
                    if (minuteEnd <= length) {
                        int minuteStart = numEnd + 1;
                        // Minutes need exactly two digits after the separator; "7:5" leaves
                        // hasMinutes false and, without am/pm, gives no time.
                        if (Character.isDigit(s.charAt(minuteStart)) && Character.isDigit(s.charAt(numEnd + 2))) {
                            minute = Integer.parseInt(s.substring(minuteStart, minuteEnd));
                            // Seconds are consumed only when two digits follow the second ':'. So
                            // "19:30:15" ends after "15", while in "19:30:1" the time ends after
                            // "30".
                            if (numEnd + 6 <= length && s.charAt(minuteEnd) == ':' && Character.isDigit(s.charAt(numEnd + 4))) {
                                numEnd = Character.isDigit(s.charAt(numEnd + 5)) ? numEnd + 6 : minuteEnd;
                            } else {
                                numEnd = minuteEnd;
                            }
                            hasMinutes = true;
                        }
                    }
                }
            }
            // The time must not run straight into another digit.
            if (numEnd >= length || !Character.isDigit(s.charAt(numEnd))) {
                Pair3 amPm = parseAmPm(numEnd, s);
                boolean valid = true;
                if (amPm != null) {
                    // With am/pm the hour must be 1–12: "7pm" gives 19:00, "12am" gives 00:00,
                    // "12pm" stays 12:00, and "13pm" is rejected. Without a marker, a bare number
                    // such as "Game 3" is not a time, but "3pm" is 15:00.
                    if (1 > hour || hour >= 13) {
                        valid = false;
                    } else {
                        char marker = (Character) amPm.first;
                        if (marker == 'p' && hour != 12) {
                            hour += 12;
                        }
                        if (marker == 'a' && hour == 12) {
                            hour = 0;
                        }
                        numEnd = ((Number) amPm.second).intValue();
                    }
                } else if (!hasMinutes) {
                    valid = false;
                }
                // A 24-hour value such as "25:00" fails this range check. Because every valid
                // match replaces the previous one, the last time in the text wins.
                if (valid && hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                    lastTime = new TimeMatch(pos, numEnd, LocalTime.of(hour, minute));
                }
            }
            // The scan always resumes after the parsed span, whether it was valid or not.
            pos = numEnd;
        }
        if (lastTime == null) {
            return null;
        }
        LocalTime time = lastTime.time;
        int end = lastTime.end;
        int start = lastTime.start;
        // A zone right after the time, as in "19:00 cet", widens the cut to cover the zone token.
        Pair3 zoneMatch = parseZone(end, s);
        ZoneId zone = zoneMatch != null ? (ZoneId) zoneMatch.first : null;
        if (zoneMatch != null) {
            end = ((Number) zoneMatch.second).intValue();
        }

        // Words before the time may name a weekday, a day and a month
        ArrayList tokens = lastTokens(start, 4, s);
        int dateTokenStart = -1;
        int month = 0;
        int day = 0;
        for (int t = 0, size = tokens.size(); t < size; t++) {
            Pair3 token = (Pair3) tokens.get(t);
            String word = StringUtils.trimEndChars(normalize((String) token.first), '.');
            int tokenStart = ((Number) token.second).intValue();
            Integer monthValue = EventName.MONTHS.get(word);
            int digitCount = word.length();
            // "1st" has length 3, so digitCount becomes 1. A two-letter word such as "st" keeps
            // digitCount 2 and fails the digit test.
            if (digitCount > 2 && (StringChecks.endsWith(word, "st", false) || StringChecks.endsWith(word, "nd", false)
                    || StringChecks.endsWith(word, "rd", false) || StringChecks.endsWith(word, "th", false))) {
                digitCount -= 2;
            }
            Integer dayValue = null;
            if (digitCount != 0 && digitCount <= 2) {
                boolean allDigits = true;
                for (int k = 0; k < digitCount; k++) {
                    if (!Character.isDigit(word.charAt(k))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    int parsed = Integer.parseInt(word.substring(0, digitCount));
                    if (1 <= parsed && parsed < 32) {
                        dayValue = parsed;
                    }
                }
            }
            if (monthValue != null && month == 0) {
                month = monthValue;
            } else if (dayValue != null && day == 0) {
                day = dayValue;
            } else if (!EventName.WEEKDAYS.contains(word)) {
                break;
            }
            dateTokenStart = tokenStart;
        }
        boolean hasDateWords = dateTokenStart >= 0;
        DayMonthPair dayMonth = null;
        int titleEnd = start;
        if (hasDateWords) {
            // A day without a month, or a month without a day, gives no date but still removes
            // those words from the title.
            if (day != 0 && month != 0) {
                dayMonth = new DayMonthPair(month, day);
            }
            titleEnd = dateTokenStart;
        }

        int dayOffset = 0;
        if (!hasDateWords) {
            // Only the word nearest the time is checked against the today and tomorrow lists. The
            // word before it matters only when it is "i", as in "final i dag 20:00", where both
            // words leave the title.
            ArrayList words = lastTokens(start, 2, s);
            Pair3 first = (Pair3) CollectionUtils.firstOrNull(words);
            if (first != null) {
                String word = normalize((String) first.first);
                int offset = -1;
                if (EventName.TODAY_WORDS.contains(word)) {
                    offset = 0;
                } else if (EventName.TOMORROW_WORDS.contains(word)) {
                    offset = 1;
                }
                if (offset >= 0) {
                    Pair3 second = (Pair3) CollectionUtils.getOrNull(1, words);
                    // A separate "i" before the day word is cut from the title too
                    titleEnd = ((Number) (second != null && normalize((String) second.first).equals("i") ? second.second : first.second))
                            .intValue();
                    dayOffset = offset;
                }
            }
        }

        // A numeric day and month may follow the time
        if (dayMonth == null) {
            // Two numbers joined by '/' or '.' after the time are read as day and month. A number
            // over 12 must be the day. When both are 12 or less, the month comes first only for a
            // zone id starting "America/" outside sub-events. So after "19:00", "05/07" means 5
            // July in a Europe zone and 7 May in an America zone.
            boolean monthFirst;
            if (!isSubEvent) {
                ZoneId id = zone == null ? zoneForCountry(defaultZone) : zone;
                monthFirst = id != null && StringChecks.startsWith(id.getId(), "America/", false);
            } else {
                monthFirst = false;
            }
            int firstStart = end;
            while (firstStart < s.length() && s.charAt(firstStart) == ' ') firstStart++;
            int firstEnd = firstStart;
            while (firstEnd < s.length() && Character.isDigit(s.charAt(firstEnd))) firstEnd++;
            if (firstEnd != firstStart && firstEnd - firstStart <= 2 && firstEnd < s.length()
                    && (s.charAt(firstEnd) == '/' || s.charAt(firstEnd) == '.')) {
                int secondStart = firstEnd + 1;
                int secondEnd = secondStart;
                while (secondEnd < s.length() && Character.isDigit(s.charAt(secondEnd))) secondEnd++;
                // Both numbers have one or two digits, and the second must not run into another
                // digit; both over 12, or a zero, gives no date.
                if (secondEnd != secondStart && secondEnd - firstEnd - 1 <= 2
                        && (secondEnd >= s.length() || !Character.isDigit(s.charAt(secondEnd)))) {
                    int firstNumber = Integer.parseInt(s.substring(firstStart, firstEnd));
                    int secondNumber = Integer.parseInt(s.substring(secondStart, secondEnd));
                    DayMonthPair numeric;
                    if (firstNumber > 12 && 1 <= secondNumber && secondNumber < 13) {
                        numeric = new DayMonthPair(secondNumber, firstNumber);
                    } else if (secondNumber > 12 && 1 <= firstNumber && firstNumber < 13) {
                        numeric = new DayMonthPair(firstNumber, secondNumber);
                    } else if (1 <= firstNumber && firstNumber < 13 && 1 <= secondNumber && secondNumber < 13) {
                        numeric = monthFirst ? new DayMonthPair(firstNumber, secondNumber) : new DayMonthPair(secondNumber, firstNumber);
                    } else {
                        numeric = null;
                    }
                    if (numeric != null) {
                        dayMonth = numeric;
                        end = secondEnd;
                        // When no zone followed the time, one may follow the date instead, as in
                        // "19:00 05/07 cet".
                        if (zone == null) {
                            Pair3 laterZone = parseZone(end, s);
                            if (laterZone != null) {
                                zone = (ZoneId) laterZone.first;
                                end = ((Number) laterZone.second).intValue();
                            }
                        }
                    }
                }
            }
        }
        if (zone == null) {
            zone = zoneForCountry(defaultZone);
        }
        String before = StringUtils.trimEnd(s.substring(0, titleEnd)).toString();
        // A trailing '@', '-' or '–' before the cut point is cut too. When only blanks come before
        // the time, the title is built from index 0, so it is just the text after the time and
        // zone.
        int cut = !StringChecks.endsWith(before, "@", false) && !StringChecks.endsWith(before, "-", false)
                && !StringChecks.endsWith(before, "\u2013", false) ? titleEnd : before.length() - 1;
        String title = start != 0 && !StringUtils.isBlank(s.substring(0, start)) ? buildTitle(cut, end, s) : buildTitle(0, end, s);
        // Without any zone, the title is still returned, but with no start.
        if (zone == null) {
            return new ParsedTitleTime(title, null, null);
        }
        Long startMillis = null;
        ZonedDateTime now = Instant.ofEpochMilli(nowMillis).atZone(zone);
        ZonedDateTime eventTime;
        if (dayMonth != null) {
            // Of last, this and next year take the one whose date lies nearest to now
            Integer bestYear = null;
            long bestDistance = 0L;
            // Ties keep the earlier year, and a day that does not exist in a year, such as 29
            // February outside leap years, scores Long.MAX_VALUE. With an impossible day like
            // 31/02 no year works, so the first year stays chosen and eventTime becomes null. When
            // now is late December, "3/1" resolves to next year's 3 January.
            for (Integer year : Arrays.asList(new Integer[]{now.getYear() - 1, now.getYear(), now.getYear() + 1})) {
                Object candidate;
                try {
                    candidate = LocalDate.of(year, dayMonth.month, dayMonth.day);
                } catch (Throwable t) {
                    candidate = new Failure(t);
                }
                LocalDate date = (LocalDate) (candidate instanceof Failure ? null : candidate);
                long distance = date == null ? Long.MAX_VALUE : Math.abs(date.toEpochDay() - now.toLocalDate().toEpochDay());
                if (bestYear == null || bestDistance > distance) {
                    bestYear = year;
                    bestDistance = distance;
                }
            }
            int year = bestYear != null ? bestYear.intValue() : now.getYear();
            Object result;
            try {
                result = LocalDateTime.of(LocalDate.of(year, dayMonth.month, dayMonth.day), time).atZone(zone);
            } catch (Throwable t) {
                result = new Failure(t);
            }
            eventTime = (ZonedDateTime) (result instanceof Failure ? null : result);
        } else {
            // With no date, the time is placed on today's date in the zone and then moved by the
            // tomorrow offset.
            eventTime = now.toLocalDate().atTime(time).atZone(zone);
            if (dayOffset > 0) {
                eventTime = eventTime.plusDays(dayOffset);
            } else if (titleEnd == start && eventTime.toInstant().toEpochMilli() < nowMillis - 21600000L) {
                // More than six hours in the past: take it as tomorrow's
                eventTime = eventTime.plusDays(1L);
            }
        }
        if (eventTime != null) {
            Instant instant = eventTime.toInstant();
            if (instant != null) {
                startMillis = instant.toEpochMilli();
            }
        }
        return new ParsedTitleTime(title, startMillis, zone);
    }

    /**
     * Collects up to n words ending before end, from last to first, with their start index.
     */
    public static ArrayList lastTokens(int end, int n, String s) {
        // Words are split only at spaces and commas, so "oct." keeps its dot and "sat,5th" gives
        // two words. The list stops early at index 0 and may hold fewer than n entries. For "Final
        // sat 5th oct 19:00" with end 18 and n 4, it yields ("oct",14), ("5th",10), ("sat",6),
        // ("Final",0).
        ArrayList result = new ArrayList(n);
        while (result.size() < n) {
            int i;
            for (i = end; i > 0; i--) {
                char ch = s.charAt(i - 1);
                if (ch != ' ' && ch != ',') break;

            }
            if (i == 0) return result;

            int wordStart;
            for (wordStart = i; wordStart > 0; wordStart--) {
                char ch = s.charAt(wordStart - 1);
                if (ch == ' ' || ch == ',') break;

            }
            String word = s.substring(wordStart, i);
            result.add(new Pair3(word, wordStart));
            end = wordStart;
        }

        return result;

    }


    /**
     * Reads a country from text such as "se|Sports" or "se: Sports". Only the part before the
     * first '|', and then before the first ':', counts, trimmed and normalized. Country names and
     * codes map to one region zone each, so every US or Canada value gives the New York zone.
     * Null, empty or unknown text gives null, which callers treat as no zone.
     */
    public static ZoneId zoneForCountry(String defaultZone) {
        if (defaultZone != null) {
            if (defaultZone.length() != 0) {
                defaultZone = StringUtils.substringBefore('|', defaultZone, defaultZone);
                String beforeColon = StringUtils.substringBefore(':', defaultZone, defaultZone);
                String key = normalize((StringUtils.trim(beforeColon)).toString());

                String suffixBits;
                switch (key) {
                    case "sweden":
                    case "se":
                        suffixBits = "Europe/Stockholm";
                        break;
                    case "norway":
                    case "no":
                        suffixBits = "Europe/Oslo";
                        break;
                    case "denmark":
                    case "dk":
                        suffixBits = "Europe/Copenhagen";
                        break;
                    case "finland":
                    case "fi":
                        suffixBits = "Europe/Helsinki";
                        break;
                    case "germany":
                    case "deutschland":
                    case "de":
                        suffixBits = "Europe/Berlin";
                        break;
                    case "france":
                    case "fr":
                        suffixBits = "Europe/Paris";
                        break;
                    case "belgium":
                    case "be":
                        suffixBits = "Europe/Brussels";
                        break;
                    case "netherlands":
                    case "nl":
                        suffixBits = "Europe/Amsterdam";
                        break;
                    case "uk":
                    case "gb":
                    case "england":
                    case "scotland":
                    case "ireland":
                    case "ie":
                        suffixBits = "Europe/London";
                        break;
                    case "spain":
                    case "es":
                    case "espana":
                    case "espa\u00f1a":
                        suffixBits = "Europe/Madrid";
                        break;
                    case "portugal":
                    case "pt":
                        suffixBits = "Europe/Lisbon";
                        break;
                    case "italy":
                    case "it":
                    case "italia":
                        suffixBits = "Europe/Rome";
                        break;
                    case "switzerland":
                    case "ch":
                        suffixBits = "Europe/Zurich";
                        break;
                    case "austria":
                    case "at":
                        suffixBits = "Europe/Vienna";
                        break;
                    case "us":
                    case "usa":
                    case "canada":
                    case "ca":
                        suffixBits = "America/New_York";
                        break;
                    case "mexico":
                    case "mx":
                        suffixBits = "America/Mexico_City";
                        break;
                    case "brazil":
                    case "brasil":
                    case "br":
                        suffixBits = "America/Sao_Paulo";
                        break;
                    case "australia":
                    case "au":
                        suffixBits = "Australia/Sydney";
                        break;
                    case "poland":
                    case "pl":
                        suffixBits = "Europe/Warsaw";
                        break;
                    default:
                        return null;
                }

                return ZoneId.of(suffixBits);

            }
        }

        return null;
    }

    /**
     * Reads one zone token at pos after skipping spaces and '('. The token ends at a space, ')',
     * '|', '/' or ',' and loses surrounding '(', ')', '.' and ','. It is tried against
     * ZONE_ABBREVIATIONS, then as "gmt" or "utc" plus a signed offset, then, if it is at least
     * four letters, against the ZONE_NAMES map. Returns the zone and the index after the token,
     * including one closing ')', or null when nothing matches.
     */
    public static Pair3 parseZone(int pos, String s) {
        while ((pos < s.length() ? (s.charAt(pos) == ' ') || s.charAt(pos) == '(' : false)) pos++;
        int zEnd = pos;
        while (zEnd < s.length() && s.charAt(zEnd) != ' ' && s.charAt(zEnd) != ')' && s.charAt(zEnd) != '|'
                && s.charAt(zEnd) != '/' && s.charAt(zEnd) != ',') {
            zEnd++;
        }
        if (zEnd != pos) {
            // For " (cet) Final" the token is "cet" and the end index lies past the ')'. For
            // "utc+5:30" the ':' does not end the token, so the offset becomes +05:30.
            String token = StringUtils.trimChars(normalize(s.substring(pos, zEnd)), '(', ')', '.', ',');
            ZoneId zone = null;
            if (token.length() != 0) {
                String abbreviated = EventName.ZONE_ABBREVIATIONS.get(token);
                if (abbreviated != null) {
                    zone = ZoneId.of(abbreviated);
                } else if ((StringChecks.startsWith(token, "gmt", false) || StringChecks.startsWith(token, "utc", false))
                        && token.length() > 3 && (token.charAt(3) == '+' || token.charAt(3) == '-')) {
                    // A malformed offset makes ZoneOffset.of throw; the failure yields no zone
                    // rather than an exception.
                    Object offset;
                    try {
                        offset = ZoneOffset.of(formatHourMinute(token.substring(3)));
                    } catch (Throwable t) {
                        offset = new Failure(t);
                    }
                    zone = (ZoneId) (offset instanceof Failure ? null : offset);
                } else if (token.length() >= 4) {
                    boolean lettersOnly = true;
                    for (int i = 0; i < token.length(); i++) {
                        if (!Character.isLetter(token.charAt(i))) {
                            lettersOnly = false;
                            break;
                        }
                    }
                    if (lettersOnly) {
                        // A name the map knows but ZoneId.of rejects also yields no zone.
                        String zoneName = (String) ((Map) EventName.ZONE_NAMES.getValue()).get(token);
                        if (zoneName != null) {
                            Object found;
                            try {
                                found = ZoneId.of(zoneName);
                            } catch (Throwable t) {
                                found = new Failure(t);
                            }
                            zone = (ZoneId) (found instanceof Failure ? null : found);
                        }
                    }
                }
            }
            if (zone != null) {
                int zoneEnd = zEnd < s.length() && s.charAt(zEnd) == ')' ? zEnd + 1 : zEnd;
                return new Pair3(zone, zoneEnd);
            }
        }
        return null;
    }
}
