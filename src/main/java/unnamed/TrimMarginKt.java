/*
 * Strips a "|" margin from multi-line text. The text is split into lines and a blank first or last
 * line is dropped. Each remaining line loses everything up to and including a "|" that follows
 * only leading whitespace, and the lines are rejoined with "\n". For example, "\n  |a\n  |b\n"
 * becomes "a\nb".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimMarginKt extends Closeables {
   public static String trimMargin(String text) {
      if (!StringUtils.isBlank("|")) {
         List lines = StringUtils.lines(text);
         // The builder's initial capacity is taken from the input length, since removing margins
         // and rejoining with single "\n" separators cannot make the output longer.
         int capacity = text.length();
         lines.size();
         int lastIndex = lines.size() - 1;
         Iterable iterable = (Iterable) lines;
         ArrayList destination = new ArrayList<>();
         int index = 0;
         for (Object item : iterable) {
            int nextIndex = index + 1;
            // index only goes negative if more than Integer.MAX_VALUE lines wrap the counter,
            // which is reported as an index overflow.
            if (index < 0) {
               Checks.throwIndexOverflow();
               throw null;
            }
            String line = (String) item;
            // blank first and last lines are dropped
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
               int length = line.length();
               int firstNonWhitespaceIndex = 0;
               while (true) {
                  if (firstNonWhitespaceIndex >= length) {
                     // -1 marks a line that is empty or all whitespace. Such a line in the middle
                     // of the text is kept unchanged.
                     firstNonWhitespaceIndex = -1;
                     break;
                  }
                  if (!Preconditions2.isWhitespace(line.charAt(firstNonWhitespaceIndex))) {
                     break;
                  }
                  firstNonWhitespaceIndex++;
               }
               String stripped;
               // A line whose first non-whitespace character is not "|" keeps its leading
               // whitespace untouched. For example, "  x" stays "  x" while "  |x" becomes "x".
               if (firstNonWhitespaceIndex == -1 || !StringExt.startsWith(line, "|", firstNonWhitespaceIndex, false)) {
                  stripped = null;
               } else {
                  stripped = line.substring("|".length() + firstNonWhitespaceIndex);
               }
               if (stripped != null) {
                  line = stripped;
               }
            } else {
               line = null;
            }
            if (line != null) {
               destination.add(line);
            }
            index = nextIndex;
         }
         StringBuilder builder = new StringBuilder(capacity);
         CollectionUtils.joinTo(destination, builder, "\n", "", "", null);
         return builder.toString();
      }
      Errors.illegalArgument("marginPrefix must be non-blank string.");
      return null;
   }
}
