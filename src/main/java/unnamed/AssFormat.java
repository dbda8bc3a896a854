/*
 * Turns an ASS subtitle "Format:" line into the column positions of the Start, End, Style and Text
 * fields plus the total column count, so later dialogue lines can be split by position.
 */
package unnamed;

import android.text.TextUtils;

public final class AssFormat {

    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public AssFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatSize) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = formatSize;
    }

    public static AssFormat parse(String formatLine) {
        // Any other line fails the check; substring(7) then drops exactly the seven characters of
        // "Format:".
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        
        String[] items = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < items.length; i++) {
            // Names are trimmed and lowercased, and unknown ones still count toward fieldCount:
            // "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4 and 5
            // fields.
            switch (Preconditions2.toLowerCase(items[i].trim())) {
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
            }
        }

        // Style may stay -1, but a missing Start, End or Text column yields null.
        if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
            return new AssFormat(startIndex, endIndex, styleIndex, textIndex, items.length);
        }

        return null;
    }
}
