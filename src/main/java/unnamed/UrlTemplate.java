package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the placeholders of a stream or catch-up link: the start ({utc}, {start}, ${start}), the
 * end ({utcend}, {end}, ${end}), the current time ({lutc}, {now}, {timestamp}, ${now},
 * ${timestamp}), the duration and the offset from the start ({duration}, {offset}, each also as
 * {name:divisor}), the parts of the start time ({Y} {m} {d} {H} {M} {S}, UTC), a time written in
 * a format of those letters ({utc:Y-m-d}, ${start:H-M}...), and {catchup-id}. Times are in epoch
 * seconds.
 */
public final class UrlTemplate {
    public static final Companion Companion = new Companion();

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$?\\{([a-zA-Z-]+)(?::([^}]*))?\\}");

    /** What the placeholders are filled from. */
    public static final class UrlContext {
        /** The account the link belongs to. */
        public final Object account;
        public final int start;
        public final int duration;
        public final String catchupId;

        public UrlContext(Object account, int start, int duration, String catchupId) {
            this.account = account;
            this.start = start;
            this.duration = duration;
            this.catchupId = catchupId;
        }

        /** The form with defaults: bit 2 leaves start at 0, bit 4 the duration, bit 8 the catch-up id. */
        public UrlContext(Object account, int start, int duration, int defaults) {
            this(account, (defaults & 2) != 0 ? 0 : start, (defaults & 4) != 0 ? 0 : duration, null);
        }
    }

    /**
     * What one placeholder filler (a Function2 of these params and the placeholder's argument,
     * TextFormatDispatcher 2-4, MultiTaskDispatcher 7-9) reads: the programme start in epoch
     * seconds and the text of a query placeholder.
     */
    public static final class Params {
        public final int startSec;
        public final String query;

        public Params(int startSec, String query) {
            this.startSec = startSec;
            this.query = query;
        }
    }

    public static final class Companion {
        Companion() {
        }

        /**
         * A placeholder's time-zone argument in seconds: "+3", "-0530", "+03:30", optionally after
         * "GMT" or "UTC"; 0 when it is none of these.
         */
        public int parseOffset(String text) {
            String value = text.trim();
            if (value.regionMatches(true, 0, "GMT", 0, 3) || value.regionMatches(true, 0, "UTC", 0, 3)) {
                value = value.substring(3);
            }
            int sign = 1;
            if (value.startsWith("+")) {
                value = value.substring(1);
            } else if (value.startsWith("-")) {
                sign = -1;
                value = value.substring(1);
            }
            try {
                int hours;
                int minutes = 0;
                int colon = value.indexOf(':');
                if (colon >= 0) {
                    hours = Integer.parseInt(value.substring(0, colon));
                    minutes = Integer.parseInt(value.substring(colon + 1));
                } else if (value.length() > 2) {
                    hours = Integer.parseInt(value.substring(0, value.length() - 2));
                    minutes = Integer.parseInt(value.substring(value.length() - 2));
                } else {
                    hours = Integer.parseInt(value);
                }
                return sign * (hours * 3600 + minutes * 60);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The template with every known placeholder filled; unknown placeholders stay as written. */
        public String getUrl(String template, UrlContext context) {
            if (template == null) {
                return null;
            }
            long now = (System.currentTimeMillis() + Clock.offset) / 1000L;
            long start = context.start;
            long end = start + context.duration;
            Matcher matcher = PLACEHOLDER.matcher(template);
            StringBuffer out = new StringBuffer();
            while (matcher.find()) {
                String value = fill(matcher.group(1), matcher.group(2), context, start, end, now);
                matcher.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : matcher.group()));
            }
            matcher.appendTail(out);
            return out.toString();
        }

        private static String fill(String name, String arg, UrlContext context, long start, long end, long now) {
            Long time = null;
            switch (name) {
                case "utc":
                case "start":
                    time = start;
                    break;
                case "utcend":
                case "end":
                    time = end;
                    break;
                case "lutc":
                case "now":
                case "timestamp":
                    time = now;
                    break;
                case "duration":
                    return String.valueOf(context.duration / divisor(arg));
                case "offset":
                    return String.valueOf((now - start) / divisor(arg));
                case "catchup-id":
                    return context.catchupId != null ? context.catchupId : "";
                case "Y":
                case "m":
                case "d":
                case "H":
                case "M":
                case "S":
                    return arg == null ? format(start, name) : null;
                default:
                    return null;
            }
            return arg == null ? String.valueOf(time) : format(time, arg);
        }

        private static long divisor(String arg) {
            if (arg == null) {
                return 1;
            }
            try {
                long value = Long.parseLong(arg.trim());
                return value > 0 ? value : 1;
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The time (UTC) written in pattern, where Y m d H M S stand for its parts. */
        private static String format(long seconds, String pattern) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
            calendar.setTimeInMillis(seconds * 1000L);
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                switch (c) {
                    case 'Y':
                        out.append(String.format(Locale.ROOT, "%04d", calendar.get(Calendar.YEAR)));
                        break;
                    case 'm':
                        out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MONTH) + 1));
                        break;
                    case 'd':
                        out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
                        break;
                    case 'H':
                        out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.HOUR_OF_DAY)));
                        break;
                    case 'M':
                        out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MINUTE)));
                        break;
                    case 'S':
                        out.append(String.format(Locale.ROOT, "%02d", calendar.get(Calendar.SECOND)));
                        break;
                    default:
                        out.append(c);
                }
            }
            return out.toString();
        }
    }
}
