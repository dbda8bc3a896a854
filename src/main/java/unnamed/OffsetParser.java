/*
 * Turns a signed hour or hour-and-minute offset into seconds. Any part that fails to parse makes
 * the whole result 0.
 */
package unnamed;

/** Reads a time shift such as "+3", "-0130" or "+05:30" (hours, or hours and minutes) as seconds. */
public final class OffsetParser {
    private OffsetParser() {
    }

    public static int parse(String shift) {
        String text = shift.trim();
        int sign = 1;
        if (text.startsWith("+")) {
            text = text.substring(1);
        } else if (text.startsWith("-")) {
            sign = -1;
            text = text.substring(1);
        }
        try {
            int hours;
            int minutes = 0;
            int colon = text.indexOf(':');
            // For example, "+05:30" gives 5*3600 + 30*60 = 19800.
            if (colon >= 0) {
                hours = Integer.parseInt(text.substring(0, colon));
                minutes = Integer.parseInt(text.substring(colon + 1));
            } else if (text.length() > 2) {
                hours = Integer.parseInt(text.substring(0, text.length() - 2));
                minutes = Integer.parseInt(text.substring(text.length() - 2));
            } else {
                // One or two characters are whole hours: "+3" gives 10800.
                hours = Integer.parseInt(text);
            }
            return sign * (hours * 3600 + minutes * 60);
        } catch (NumberFormatException e) {
            // An empty string, a bare sign or a non-digit lands here, so 0 also stands for an
            // unreadable shift.
            return 0;
        }
    }
}
